/*
 * Loads the board of directors list from the REST client and shows it in a vertical RecyclerView.
 * The request starts when the view is created, its result is delivered on the main thread, and
 * failures go to the inherited onFailure handler.
 */
package com.bk.basketbol.view.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bk.basketbol.R;
import com.bk.basketbol.adapters.AdapterBoardOfDirectors;
import com.bk.basketbol.model.NewBoardOfDirectors;
import com.bk.basketbol.network.ApiClient;
import com.bk.basketbol.network.RestInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class NewBoardOfDirectorsFragment  extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.new_fragment_board_of_directors;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        Disposable disposable = ApiClient.getClient().create(RestInterface.RequestBoardOfDirectors.class)
                .getBoardOfDirectors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRequestCompleted, this::onFailure);
        // The subscription is handed to the base fragment through addDisposable rather than
        // dropped here.
        addDisposable(disposable);
    }

    /**
     * A null list leaves the screen unchanged; an empty one still installs an adapter with nothing
     * to show.
     */
    private void onRequestCompleted(List<NewBoardOfDirectors> newBoardOfDirectors) {
        if (newBoardOfDirectors != null) {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            AdapterBoardOfDirectors adapterBoardOfDirectors = new AdapterBoardOfDirectors(newBoardOfDirectors);
            recyclerView.setAdapter(adapterBoardOfDirectors);
        }
    }
}
