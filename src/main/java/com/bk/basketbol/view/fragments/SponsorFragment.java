/*
 * Sponsor screen: a GridView whose SponsorAdapter gets its cell width from the screen width.
 */
package com.bk.basketbol.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bk.basketbol.R;
import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.adapters.SponsorAdapter;

/**
 * The sponsors, three to a row.
 */
public class SponsorFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sponsor;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((GridView) findViewById(R.id.sponsor_grid)).setAdapter(
                new SponsorAdapter(getActivity(), RedDragonsApplication.getInstance().getScreenWidth() / 3));
    }
}
