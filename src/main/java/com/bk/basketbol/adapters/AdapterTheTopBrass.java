package com.bk.basketbol.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bk.basketbol.R;
import com.bk.basketbol.model.NewTheTopBrass;

import java.util.List;

/**
 * Binds the name and title of each NewTheTopBrass entry into a RecyclerView row. Its ViewHolder is
 * also used by AdapterBoardOfDirectors, so changing the view ids it looks up affects both row
 * layouts.
 */
public class AdapterTheTopBrass extends RecyclerView.Adapter<AdapterTheTopBrass.ViewHolder> {

    private final List<NewTheTopBrass> list;

    public AdapterTheTopBrass(List<NewTheTopBrass> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_item_the_top_brass, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewTheTopBrass object = null;
        // A null list gives zero items, so this branch is never reached with a null list. A null
        // element shows empty text.
        if (list != null) object = list.get(position);
        holder.name.setText(object != null ? object.getNameSurname() : "");
        holder.title.setText(object != null ? object.getTitle() : "");
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Shared with AdapterBoardOfDirectors: both row layouts must contain name and title views.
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
