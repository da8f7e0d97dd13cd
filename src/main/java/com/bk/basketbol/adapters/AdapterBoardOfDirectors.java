/*
 * Shows board-of-directors entries in a RecyclerView, one row per entry with a name and a title.
 * Rows are inflated from the board-of-directors layout. They are held in
 * AdapterTheTopBrass.ViewHolder, which looks up the same name and title view ids.
 */
package com.bk.basketbol.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bk.basketbol.R;
import com.bk.basketbol.model.NewBoardOfDirectors;

import java.util.List;

public class AdapterBoardOfDirectors extends RecyclerView.Adapter<AdapterTheTopBrass.ViewHolder> {

    private final List<NewBoardOfDirectors> list;

    public AdapterBoardOfDirectors(List<NewBoardOfDirectors> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public AdapterTheTopBrass.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent supplies the layout params and RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_item_board_of_directors, parent, false);
        return new AdapterTheTopBrass.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterTheTopBrass.ViewHolder holder, int position) {
        NewBoardOfDirectors object = null;
        // A null list reports zero items, so this branch is not reached with a null list. A null
        // element inside the list binds as an empty name and title.
        if (list != null) object = list.get(position);
        holder.name.setText(object != null ? object.getNameSurname() : "");
        holder.title.setText(object != null ? object.getTitle() : "");
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Same shape as AdapterTheTopBrass.ViewHolder. The adapter's type parameter and binding use
     * that other holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        final AppCompatTextView name;
        final AppCompatTextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            title = itemView.findViewById(R.id.title);
        }

    }
}
