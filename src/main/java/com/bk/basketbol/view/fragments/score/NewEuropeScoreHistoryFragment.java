/*
 * Loads a list of score history entries from the Europe score history request and shows them in a
 * RecyclerView; tapping an entry toasts its name. Once the view exists, onViewCreated starts the
 * request and hands its subscription to addDisposable. Results come back on the main thread to
 * onRequestCompleted, which wires the adapter back to onItemClicked. Errors go to the inherited
 * onFailure.
 */
package com.bk.basketbol.view.fragments.score;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bk.basketbol.R;
import com.bk.basketbol.adapters.AdapterScoreHistory;
import com.bk.basketbol.model.NewScoreHistory;
import com.bk.basketbol.network.ApiClient;
import com.bk.basketbol.network.RestInterface;
import com.bk.basketbol.view.fragments.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class NewEuropeScoreHistoryFragment extends BaseFragment {

    @Override @MainThread
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callbacks touch views, so observeOn moves delivery to the main thread before
        // subscribe.
        addDisposable(ApiClient.getClient().create(RestInterface.RequestEuropeScoreHistory.class)
                .getEuropeScoreHistory().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRequestCompleted, this::onFailure));
    }

    private void onRequestCompleted(List<NewScoreHistory> body) {
        // With a null list, no layout manager or adapter is set, so the list stays empty.
        if (body != null) {
            // The cast assumes the layout from getLayoutId has a RecyclerView with this id.
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            recyclerView.setAdapter(new AdapterScoreHistory(body, this::onItemClicked));
        }
    }

    /**
     * A null item is ignored.
     */
    @SuppressLint("ShowToast") public void onItemClicked(NewScoreHistory item) {
        if (item != null) {
            Toast.makeText(this.getContext(), item.getName(), Toast.LENGTH_LONG).show();
        }
    }

    @Override public int getLayoutId() {
        return R.layout.new_fragment_score_history;
    }

}
