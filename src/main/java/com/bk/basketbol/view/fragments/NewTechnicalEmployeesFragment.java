/*
 * Fetches the technical staff list when the view is created and, on the main thread, shows it in a
 * vertical RecyclerView. Request errors are routed to the onFailure handler inherited from
 * BaseFragment.
 */
package com.bk.basketbol.view.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bk.basketbol.R;
import com.bk.basketbol.adapters.AdapterTechnicalEmployees;
import com.bk.basketbol.model.NewTechnicalEmployees;
import com.bk.basketbol.network.ApiClient;
import com.bk.basketbol.network.RestInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class NewTechnicalEmployeesFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.new_fragment_technical_employees;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        Disposable disposable = ApiClient.getClient().create(RestInterface.RequestTechnicalEmployees.class)
                .getTechnicalEmployees()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRequestCompleted, this::onFailure);
        // Passing the subscription to addDisposable leaves it in the base fragment's keeping
        // instead of this local variable.
        addDisposable(disposable);
    }

    /**
     * Runs on the main thread because of observeOn; a null list skips setup, so the RecyclerView
     * keeps no adapter.
     */
    private void onRequestCompleted(List<NewTechnicalEmployees> newTechnicalEmployeesList) {
        if (newTechnicalEmployeesList != null) {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            AdapterTechnicalEmployees adapterTechnicalEmployees = new AdapterTechnicalEmployees(newTechnicalEmployeesList);
            recyclerView.setAdapter(adapterTechnicalEmployees);
        }
    }
}
