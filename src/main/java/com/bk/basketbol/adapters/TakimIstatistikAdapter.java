/*
 * Fills one list row per fixture with the teams, date, score and team totals, reading the
 * application's shared fixture list on every call rather than holding a copy. getCount, getItem
 * and getView all index that same list, so each position passed in must be within its current
 * size. getView inflates a row only when no recycled view is offered, caches its text views in a
 * ViewHolder stored as the view's tag, and then rewrites every field so a recycled row shows no
 * stale data.
 */
package com.bk.basketbol.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.bk.basketbol.R;
import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.model.Fixture;
import com.bk.basketbol.view.activities.MainActivity;

import java.text.SimpleDateFormat;

public class TakimIstatistikAdapter extends BaseAdapter {
    /**
     * Must be a MainActivity, because getView casts it to one to reach its layout inflater.
     */
    private Context mContext;

    public TakimIstatistikAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return RedDragonsApplication.getInstance().getFixtureList().size();
    }

    @Override
    public Object getItem(int position) {
        return RedDragonsApplication.getInstance().getFixtureList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so only the position tells rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup root) {
        ViewHolder holder;
        if (itemView == null) {
            // Passing root with attachToRoot false gives the row layout params from the parent
            // without adding the row to it.
            itemView = ((MainActivity) mContext).getLayoutInflater().inflate(R.layout.takim_istatistik_item, root, false);
            holder = new ViewHolder();

            holder.base = itemView.findViewById(R.id.takim_istatistik_base);
            holder.takim = itemView.findViewById(R.id.takim_istatistik_takim);
            holder.tarih = itemView.findViewById(R.id.takim_istatistik_tarih);
            holder.skor = itemView.findViewById(R.id.takim_istatistik_skor);
            holder.totalSkor = itemView.findViewById(R.id.takim_istatistik_total_skor);
            holder.blok = itemView.findViewById(R.id.takim_istatistik_total_blok);
            holder.rebaund = itemView.findViewById(R.id.takim_istatistik_total_ribaund);
            holder.topCalma = itemView.findViewById(R.id.takim_istatistik_total_top_calma);
            holder.topKaybi = itemView.findViewById(R.id.takim_istatistik_total_top_kaybi);
            holder.asist = itemView.findViewById(R.id.takim_istatistik_total_asist);

            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }

        // Alternates shades by position: rows 0 and 2 get #EAEBEC, rows 1 and 3 get #FAFBFC; both
        // branches set a color because a recycled row keeps its old one.
        if (position % 2 == 0) {
            holder.base.setBackgroundColor(Color.parseColor("#EAEBEC"));
        } else {
            holder.base.setBackgroundColor(Color.parseColor("#FAFBFC"));
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        Fixture fixture = RedDragonsApplication.getInstance().getFixtureList().get(position);
        holder.takim.setText(fixture.getHomeTeam() + " - " + fixture.getAwayTeam());
        // The day is not filled by Gson, so setDay must have run for this fixture before it is
        // drawn; the pattern gives a two-digit day and month and a four-digit year, joined by
        // dots.
        holder.tarih.setText(sdf.format(fixture.getDay().getDate()));
        holder.skor.setText(fixture.getMatchScore());
        holder.totalSkor.setText(fixture.getTotalScore());
        holder.blok.setText(fixture.getTotalBlock());
        holder.rebaund.setText(fixture.getTotalRebound());
        holder.topCalma.setText(fixture.getTotalStealBall());
        holder.topKaybi.setText(fixture.getTotalLoseBall());
        holder.asist.setText(fixture.getTotalAssist());

        return itemView;
    }

    public class ViewHolder {
        public LinearLayout base;
        public AppCompatTextView takim;
        public AppCompatTextView tarih;
        public AppCompatTextView skor;
        public AppCompatTextView totalSkor;
        public AppCompatTextView blok;
        public AppCompatTextView rebaund;
        public AppCompatTextView topCalma;
        public AppCompatTextView topKaybi;
        public AppCompatTextView asist;
    }
}
