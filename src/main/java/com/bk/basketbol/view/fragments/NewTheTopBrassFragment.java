/*
 * Requests the top management list once the view exists and displays the response in a vertical
 * RecyclerView on the main thread. Errors from the call are passed to the inherited onFailure
 * handler.
 */
package com.bk.basketbol.view.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bk.basketbol.R;
import com.bk.basketbol.adapters.AdapterTheTopBrass;
import com.bk.basketbol.model.NewTheTopBrass;
import com.bk.basketbol.network.ApiClient;
import com.bk.basketbol.network.RestInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class NewTheTopBrassFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.new_fragment_the_top_brass;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Disposable disposable = ApiClient.getClient().create(RestInterface.RequestTheTopBrass.class)
                .getTheTopBrassList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRequestCompleted, this::onFailure);
        // The subscription goes to the base fragment via addDisposable rather than being kept
        // here.
        addDisposable(disposable);
    }

    /**
     * Only a non-null response builds the list; an empty list yields an adapter with no rows.
     */
    private void onRequestCompleted(List<NewTheTopBrass> newTheTopBrass) {
        if (newTheTopBrass != null) {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            AdapterTheTopBrass theTopBrass = new AdapterTheTopBrass(newTheTopBrass);
            recyclerView.setAdapter(theTopBrass);
        }
    }
}
