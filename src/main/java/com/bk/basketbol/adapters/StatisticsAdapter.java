/*
 * Shows a list of player statistics as title and value rows, reusing row views through a
 * ViewHolder kept in each row's tag. The list is null until setStatisticsList is called, and until
 * then the adapter reports no rows.
 */
package com.bk.basketbol.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.bk.basketbol.R;
import com.bk.basketbol.model.PlayerStatistics;

import java.util.List;

public class StatisticsAdapter extends BaseAdapter {

    private final LayoutInflater layoutInflater;
    /**
     * Stays null until setStatisticsList is called, and is held by reference, not copied.
     */
    private List<PlayerStatistics> statisticsList;

    public StatisticsAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks for a row before data is set.
        return statisticsList != null ? statisticsList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when no list has been set.
        return statisticsList != null ? statisticsList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StatisticsAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.istatistik_item, parent, false);

            holder = new StatisticsAdapter.ViewHolder();
            holder.title = convertView.findViewById(R.id.istatistik_title);
            holder.text = convertView.findViewById(R.id.istatistik_text);
            convertView.setTag(holder);
        } else
            holder = (StatisticsAdapter.ViewHolder) convertView.getTag();

        // The list is not null here, because getView is only reached when getCount is above zero.
        holder.title.setText(statisticsList.get(position).getTitle());
        holder.text.setText(statisticsList.get(position).getValue());

        return convertView;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the view to redraw.
     */
    public void setStatisticsList(List<PlayerStatistics> statisticsList) {
        this.statisticsList = statisticsList;
    }

    public class ViewHolder {
        public AppCompatTextView title;
        public AppCompatTextView text;
    }
}
