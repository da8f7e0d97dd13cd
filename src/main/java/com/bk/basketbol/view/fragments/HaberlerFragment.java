/*
 * News tab: fills a RecyclerView through NewsAdapter, sizing items from the screen width. When
 * RedDragonsApplication holds a selected news index, it also adds the detail screen into
 * haber_detay_fragment_base, so a rebuilt tab shows the same news again.
 */
package com.bk.basketbol.view.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bk.basketbol.R;
import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.adapters.NewsAdapter;

/**
 * The news tab: all news in a vertical list, with the selected news over it when there is one.
 */
public class HaberlerFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_haberler;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final int width = RedDragonsApplication.getInstance().getScreenWidth();
        // getDimension returns pixels as a float; the cast drops the fraction.
        final int itemPadding = (int) getResources().getDimension(R.dimen.actionbar_padding);

        RecyclerView list = (RecyclerView) findViewById(R.id.haberler_listesi);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Items get an image height of two thirds of the width: a 1080 px screen gives 720 px.
        list.setAdapter(new NewsAdapter(getActivity(), width, width * 2 / 3, 0, 0, itemPadding, false));

        // Added as NewsAdapter adds it on a tap.
        if (RedDragonsApplication.getInstance().getSelectedHaberIndex() != -1) {
            // Uses the activity's fragment manager, not this fragment's child manager, so
            // MainActivity.removeNewsDetails finds it on the next back press or screen change.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.haber_detay_fragment_base, new HaberDetayFragment(), "detayHaber")
                    .commit();
        }
    }
}
