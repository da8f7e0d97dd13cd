/*
 * Supplies the history layout to BaseFragment and adds no behaviour of its own.
 */
package com.bk.basketbol.view.fragments;

import com.bk.basketbol.R;

public class NewHistoryFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.new_fragment_history;
    }
}
