/*
 * Shows either one player's statistics or the team's statistics, choosing the panel from the
 * application-wide selected player index. The player panel pairs a spinner of player names with a
 * list whose adapter is refilled from the chosen player's statistics. The team panel gets its own
 * list adapter. All data comes from the RedDragonsApplication singleton, so the spinner array and
 * the player list must line up position for position.
 */
package com.bk.basketbol.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bk.basketbol.R;
import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.adapters.StatisticsAdapter;
import com.bk.basketbol.adapters.StatisticsSpinnerAdapter;
import com.bk.basketbol.adapters.TakimIstatistikAdapter;

public class IstatistiklerFragment extends Fragment {

    private RelativeLayout oyuncuBase;
    private LinearLayout takimBase;
    private Spinner oyuncuSpinner;
    private ListView istatisListView;
    private ListView takimIstatistikList;

    private StatisticsSpinnerAdapter oyuncuAdapter;
    private StatisticsAdapter istatisListAdapter;
    private TakimIstatistikAdapter takimIstatistikAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_istatistikler, container, false);

        oyuncuBase = view.findViewById(R.id.oyuncu_istatistik_base);
        takimBase = view.findViewById(R.id.takim_istatistik_base);
        // Called as soon as both panels are found, so the right one is visible before the rest of
        // the view is wired.
        switchStatistics();

        oyuncuSpinner = view.findViewById(R.id.istatistik_oyuncu_spinner);
        oyuncuAdapter = new StatisticsSpinnerAdapter(getActivity(), RedDragonsApplication.getInstance().getPlayerSpinnerArray());
        oyuncuSpinner.setAdapter(oyuncuAdapter);
        oyuncuSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // The spinner position is used directly as an index into the player list, so the
                // spinner array must hold the players in the same order; picking position 2 shows
                // the third player's statistics.
                istatisListAdapter.setStatisticsList(RedDragonsApplication.getInstance().getPlayerList().get(index).getStatistics());
                istatisListAdapter.notifyDataSetChanged();
                istatisListView.invalidate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        istatisListView = view.findViewById(R.id.istatistik_listview);
        istatisListAdapter = new StatisticsAdapter(getActivity());
        // With no players the list stays empty.
        if (!RedDragonsApplication.getInstance().getPlayerList().isEmpty())
            istatisListAdapter.setStatisticsList(RedDragonsApplication.getInstance().getPlayerList().get(0).getStatistics());
        istatisListView.setAdapter(istatisListAdapter);

        takimIstatistikList = view.findViewById(R.id.takim_istatistik_list);
        takimIstatistikAdapter = new TakimIstatistikAdapter(getActivity());
        takimIstatistikList.setAdapter(takimIstatistikAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void switchStatistics() {
        // Returns early until onCreateView has looked up both panels, so callers may invoke this
        // before the view exists without a crash.
        if(oyuncuBase == null || takimBase == null) {
            return;
        }
        // An index of -1 means no player is selected and the team panel is shown; any other value
        // shows the player panel.
        if(RedDragonsApplication.getInstance().getSelectedOyuncuIndex() != -1) {
            oyuncuBase.setVisibility(View.VISIBLE);
            takimBase.setVisibility(View.GONE);
        }
        else {
            oyuncuBase.setVisibility(View.GONE);
            takimBase.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
