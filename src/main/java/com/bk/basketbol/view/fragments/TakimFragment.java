/*
 * Team tab: the statistics always go into istatistik_base, while the selected player index picks
 * between the squad grid and a player detail in oyuncu_detay_base; both child changes are
 * committed in one transaction. Tapping a player stores its position and reopens the team tab,
 * which rebuilds this screen in detail mode.
 */
package com.bk.basketbol.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.bk.basketbol.R;
import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.adapters.PlayerListAdapter;
import com.bk.basketbol.model.Constant;

/**
 * The team tab: the squad, or the selected player, above the statistics.
 */
public class TakimFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_takim;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A child transaction, so these fragments are nested and go away with this screen.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(R.id.istatistik_base, new IstatistiklerFragment());

        GridView grid = (GridView) findViewById(R.id.takim_kadrosu_grid);
        if (RedDragonsApplication.getInstance().getSelectedOyuncuIndex() == -1) {
            final int cellWidth = RedDragonsApplication.getInstance().getScreenWidth() / 3;
            // Cells are a third of the screen wide and four thirds of that tall: 1080 px gives 360
            // by 480.
            grid.setAdapter(new PlayerListAdapter(getActivity(), cellWidth, cellWidth * 4 / 3));
            grid.setOnItemClickListener((parent, item, position, id) -> {
                RedDragonsApplication.getInstance().setSelectedOyuncuIndex(position);
                // Opens a new TakimFragment through MainActivity instead of changing this view, so
                // back pops to this squad screen after MainActivity has reset the index.
                setCurrentTabIndex(Constant.TAB_ITEMS_INDEX.TEAM);
            });
        } else {
            grid.setVisibility(View.GONE);
            transaction.replace(R.id.oyuncu_detay_base, new OyuncuDetayFragment());
        }
        transaction.commit();
    }
}
