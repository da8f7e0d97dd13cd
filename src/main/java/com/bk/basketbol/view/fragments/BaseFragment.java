/*
 * Base for the app's screens: each subclass supplies a layout id, which onCreateView inflates, and
 * the helper methods pass title, tab, drawer and screen requests on to the hosting MainActivity.
 * Rx subscriptions registered through addDisposable end when the view is destroyed.
 */
package com.bk.basketbol.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bk.basketbol.R;
import com.bk.basketbol.view.activities.MainActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A screen shown by MainActivity: inflates getLayoutId() and hands navigation on to the activity.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Cleared, not disposed, when the view goes, since a page of a pager gets a new view later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so subscriptions stop before the view hierarchy goes.
        disposables.clear();
        super.onDestroyView();
    }

    public View findViewById(int id) {
        // requireView throws IllegalStateException before onCreateView has returned or after the
        // view is destroyed; callbacks that may arrive late check getView() first, as
        // FanClubFragment does.
        return requireView().findViewById(id);
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Default failure handling: a long toast of request_failed, whatever the throwable; subclasses
     * may override it.
     */
    protected void onFailure(Throwable throwable) {
        Toast.makeText(getContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
    }

    protected void changeTitle(int titleId) {
        requireActivity().setTitle(titleId);
    }

    protected void openExternalFragment(Fragment fragment) {
        getMainActivity().openExternalFragment(fragment);
    }

    protected void setSelectedMenuIndex(int index) {
        getMainActivity().getDrawerMenuAdapter().setSelectedIndex(index);
    }

    /**
     * Redraws the drawer so a row marked through setSelectedMenuIndex shows.
     */
    protected void activityNotifyDataSetChanged() {
        getMainActivity().getDrawerMenuAdapter().notifyDataSetChanged();
    }

    protected void setCurrentTabIndex(int index) {
        getMainActivity().setCurrentTab(index);
    }

    private MainActivity getMainActivity() {
        // The cast throws ClassCastException under any other activity; every helper above relies
        // on it.
        return (MainActivity) requireActivity();
    }
}
