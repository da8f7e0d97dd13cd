package com.bk.basketbol.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bk.basketbol.R;
import com.bk.basketbol.model.NewScoreHistory;

import java.util.List;

/**
 * Shows a standings table. Each row shows team name, matches, wins, losses, points scored and
 * conceded, average and point total from one NewScoreHistory. Rows store their position as a tag.
 * A click looks the entry up again by that position and passes it to the Callback. A null list
 * shows no rows.
 */
public class AdapterScoreHistory extends RecyclerView.Adapter<AdapterScoreHistory.ViewHolder> implements View.OnClickListener {

    private final List<NewScoreHistory> list;
    private final Callback callback;

    public AdapterScoreHistory(List<NewScoreHistory> list, Callback callback) {
        this.list = list;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_item_score_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewScoreHistory object = null;
        if (list != null) object = list.get(position);

        // Set on every bind so a recycled row reports the position it now shows.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        holder.teamName.setText(object != null ? object.getName() : "");
        // Numeric values come back as objects and are shown through toString. A null entry shows
        // "0" in every numeric column and an empty team name.
        holder.matchCount.setText(object != null ? object.getMatchCount().toString() : "0");
        holder.winCount.setText(object != null ? object.getWinCount().toString() : "0");
        holder.loseCount.setText(object != null ? object.getLoseCount().toString() : "0");
        holder.totalScore.setText(object != null ? object.getTotalScore().toString() : "0");
        holder.totalScoreAgainst.setText(object != null ? object.getTotalScoreAgainst().toString() : "0");
        holder.average.setText(object != null ? object.getAverage().toString() : "0");
        // The score column shows getPoint as returned; no total is computed here.
        holder.score.setText(object != null ? object.getPoint().toString() : "0");
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Reads back the position stored when the row was last bound.
        int position = (int) v.getTag();

        NewScoreHistory newScoreHistory = null;
        // With a null list the callback still runs and receives null.
        if (list != null) newScoreHistory = list.get(position);

        if (callback != null) callback.onItemClicked(newScoreHistory);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final AppCompatTextView teamName;
        final AppCompatTextView matchCount;
        final AppCompatTextView winCount;
        final AppCompatTextView loseCount;
        final AppCompatTextView totalScore;
        final AppCompatTextView totalScoreAgainst;
        final AppCompatTextView average;
        final AppCompatTextView score;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            teamName = itemView.findViewById(R.id.teamName);
            matchCount = itemView.findViewById(R.id.matchCount);
            winCount = itemView.findViewById(R.id.winCount);
            loseCount = itemView.findViewById(R.id.loseCount);
            totalScore = itemView.findViewById(R.id.totalScore);
            totalScoreAgainst = itemView.findViewById(R.id.totalScoreAgainst);
            average = itemView.findViewById(R.id.average);
            score = itemView.findViewById(R.id.score);
        }
    }

    /**
     * Gets the tapped row's entry, or null when the adapter was built with a null list.
     */
    public interface Callback {
        void onItemClicked(NewScoreHistory item);
    }
}
