package com.bk.basketbol.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bk.basketbol.R;
import com.bk.basketbol.model.NewTechnicalEmployees;

import java.util.List;

/**
 * Shows technical staff entries in a RecyclerView, one name-and-title row per entry. It uses its
 * own ViewHolder over the technical-employees row layout. A null list yields no rows.
 */
public class AdapterTechnicalEmployees extends RecyclerView.Adapter<AdapterTechnicalEmployees.ViewHolder> {

    private final List<NewTechnicalEmployees> list;

    public AdapterTechnicalEmployees(List<NewTechnicalEmployees> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent supplies the layout params and RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_item_technical_employees, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewTechnicalEmployees object = null;
        // A null element in the list binds as an empty name and title.
        if (list != null) object = list.get(position);
        holder.name.setText(object != null ? object.getNameSurname() : "");
        holder.title.setText(object != null ? object.getTitle() : "");
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Looks up the two text views once per inflated row, so each bind only sets text.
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
