/*
 * Pager screen for any set of pages: newInstance stores title string ids and page class names in
 * the arguments, and onViewCreated builds a FragmentPagerAdapter from them that makes each page by
 * class name. Because everything lives in the arguments, a fragment the system recreates gets the
 * same pages.
 */
package com.bk.basketbol.view.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bk.basketbol.R;

/**
 * Screens shown side by side as titled pages.
 */
public class PagerFragment extends BaseFragment {

    private static final String TITLES = "titles";
    private static final String PAGES = "pages";

    /**
     * @param titles string ids, one per page
     */
    @SafeVarargs
    public static PagerFragment newInstance(int[] titles, Class<? extends Fragment>... pages) {
        // Class names go into the Bundle and are turned back into page instances in getItem.
        String[] pageNames = new String[pages.length];
        for (int i = 0; i < pages.length; i++) {
            pageNames[i] = pages[i].getName();
        }
        Bundle arguments = new Bundle();
        // titles must be at least as long as pages: getCount follows pages.length, so a shorter
        // titles array fails in getPageTitle.
        arguments.putIntArray(TITLES, titles);
        arguments.putStringArray(PAGES, pageNames);

        PagerFragment fragment = new PagerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pager;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter uses the child fragment manager, so pages live under this fragment, where
        // AppHost.child finds them; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on
        // screen.
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException for a PagerFragment made without
        // newInstance.
        final int[] titles = requireArguments().getIntArray(TITLES);
        final String[] pages = requireArguments().getStringArray(PAGES);

        ((ViewPager) findViewById(R.id.pager)).setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentFactory instantiates through the no-argument constructor, so each page
                // class needs a public one.
                return getChildFragmentManager().getFragmentFactory()
                        .instantiate(requireContext().getClassLoader(), pages[position]);
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
    }
}
