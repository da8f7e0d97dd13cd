/*
 * Builds the home screen: a banner pager with a page indicator and an optional action button, then
 * horizontal news and player strips inside a scroll view, plus buttons that jump to other tabs.
 * Sizes are derived from the screen width stored in RedDragonsApplication, and banners, news and
 * players are read from that singleton too. Navigation works by writing a selection index or link
 * into the singleton and then switching the tab, so the target screen reads what this one wrote.
 */
package com.bk.basketbol.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bk.basketbol.R;
import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.adapters.AnasayfaBannerAdapter;
import com.bk.basketbol.adapters.MainOyuncuListAdapter;
import com.bk.basketbol.adapters.NewsAdapter;
import com.bk.basketbol.model.AnasayfaBanner;
import com.bk.basketbol.model.Constant;
import com.bk.basketbol.model.News;

import me.relex.circleindicator.CircleIndicator;

public class MainFragment extends BaseFragment {

    private RecyclerView oyuncuList;
    private NewsAdapter newsAdapter;

    private MainOyuncuListAdapter mainOyuncuListAdapter;

    private ScrollView scrollView;

    private RecyclerView haberlerList;

    private LinearLayout oyuncuContainerBase;
    private LinearLayout haberContainerBase;

    private ViewPager fiksturPager;
    private CircleIndicator fiksturIndicator;

    private RelativeLayout fiksturPagerBase;

    private AnasayfaBannerAdapter anasayfaBannerAdapter;

    private Button biletAl;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        changeTitle(R.string.app_name);

        scrollView = (ScrollView) findViewById(R.id.main_scroll);

        // Opens the fan club form as an external fragment and marks the matching drawer entry,
        // then asks the activity to refresh so the drawer reflects the new selection.
        findViewById(R.id.main_basvuru_formu_button).setOnClickListener(v ->
        {
            openExternalFragment(new FanClubFragment());
            setSelectedMenuIndex(Constant.DRAWER_MENU_ITEMS.FAN_CLUB);
            activityNotifyDataSetChanged();
        });

        findViewById(R.id.main_takim_kadrosu_button).setOnClickListener(v ->
        {
            // Resets the selected player to -1, the value the statistics screen treats as no
            // player chosen, before switching to the team tab.
            RedDragonsApplication.getInstance().setSelectedOyuncuIndex(-1);
            setCurrentTabIndex(Constant.TAB_ITEMS_INDEX.TEAM);
        });

        findViewById(R.id.main_haber_button).setOnClickListener(v ->
        {
            // Likewise -1 clears the selected news item before the news tab opens.
            RedDragonsApplication.getInstance().setSelectedHaberIndex(-1);
            setCurrentTabIndex(Constant.TAB_ITEMS_INDEX.NEWS);
        });

        // The banner area is full screen width with a 3:2 ratio using integer division; on a 1080
        // pixel wide screen it is 1080 by 720.
        final int pagerHeight = RedDragonsApplication.getInstance().getScreenWidth() * 2 / 3;
        fiksturPagerBase = view.findViewById(R.id.fikstur_pager_base);
        final LinearLayout.LayoutParams pagerLayoutParams = new LinearLayout.LayoutParams(RedDragonsApplication.getInstance().getScreenWidth(), pagerHeight);

        fiksturPagerBase.setLayoutParams(pagerLayoutParams);

        biletAl = view.findViewById(R.id.fikstur_bilet_al);
        // With no banners the whole pager area is hidden; otherwise the button starts in the state
        // of the first banner, since the pager opens on page 0.
        if(RedDragonsApplication.getInstance().getBannerList().size() == 0)
        {
            fiksturPagerBase.setVisibility(View.GONE);
        }
        else
        {
            if(RedDragonsApplication.getInstance().getBannerList().get(0).isButtonEnabled()) {
                biletAl.setVisibility(View.VISIBLE);
                biletAl.setText(RedDragonsApplication.getInstance().getBannerList().get(0).getButtonText());
            }
            else
            {
                biletAl.setVisibility(View.GONE);
            }
        }

        // The click acts on the banner of the current pager page; fiksturPager is assigned further
        // down, and clicks are only delivered after onViewCreated has returned.
        biletAl.setOnClickListener(v ->
        {
            AnasayfaBanner banner = RedDragonsApplication.getInstance().getBannerList().get(fiksturPager.getCurrentItem());

            // A banner without a target or without a target link does nothing when clicked.
            if(banner.getTarget() != null && banner.getTarget().getUrl() != null)
            {
                if(banner.isTargetNews())
                {
                    // News targets are matched by id against the cached news list; every match
                    // stores its index and switches to the news tab, so with duplicate ids the
                    // last match wins.
                    for(int i = 0; i < RedDragonsApplication.getInstance().getNews().size(); i++)
                    {
                        News news = RedDragonsApplication.getInstance().getNews().get(i);

                        if(news.getId().intValue() == banner.getTarget().getId())
                        {
                            RedDragonsApplication.getInstance().setSelectedHaberIndex(i);
                            setCurrentTabIndex(Constant.TAB_ITEMS_INDEX.NEWS);
                        }
                    }
                }
                else
                {
                    // Any other target opens the ticket tab and hands it the banner link through
                    // the singleton.
                    setCurrentTabIndex(Constant.TAB_ITEMS_INDEX.BUY_TICKET);
                    RedDragonsApplication.getInstance().setBiletAlLink(banner.getTarget().getUrl());
                }
            }
        });

        fiksturPager = view.findViewById(R.id.fikstur_pager);
        fiksturPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the button text and visibility in step with the page the user swipes to.
                if(RedDragonsApplication.getInstance().getBannerList().get(position).isButtonEnabled()) {
                    biletAl.setVisibility(View.VISIBLE);
                    biletAl.setText(RedDragonsApplication.getInstance().getBannerList().get(position).getButtonText());
                }
                else
                {
                    biletAl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter receives the same width and height as the pager area so each banner fills
        // it.
        anasayfaBannerAdapter = new AnasayfaBannerAdapter(getActivity(), pagerLayoutParams.width, pagerLayoutParams.height);

        fiksturIndicator = view.findViewById(R.id.fikstur_indicator);

        fiksturPager.setAdapter(anasayfaBannerAdapter);
        // The indicator is attached after the adapter is set so it can read how many pages there
        // are.
        fiksturIndicator.setViewPager(fiksturPager);

        haberlerList = view.findViewById(R.id.haberler_list);
        oyuncuList = view.findViewById(R.id.oyuncular_list);

        oyuncuContainerBase = view.findViewById(R.id.oyuncu_container_base);
        haberContainerBase = view.findViewById(R.id.haberler_container_base);

        // Both helpers read their container heights, so the containers must be looked up before
        // these calls.
        haberlerEkle();
        oyuncuEkle();

        // Scrolls the page to its bottom once all content has been added.
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    public void haberlerEkle() {
        // News cells are two thirds of the screen width, e.g. 720 pixels on a 1080 pixel screen,
        // and as tall as the container's declared height; inner padding is half the item padding,
        // rounded down.
        final int haberCellWidth = RedDragonsApplication.getInstance().getScreenWidth() * 2 / 3;
        final int haberCellHeight = haberContainerBase.getLayoutParams().height;
        final int itemPadding = (int) getResources().getDimension(R.dimen.actionbar_padding);
        final int innerPadding = itemPadding / 2;

        newsAdapter = new NewsAdapter(getActivity(), haberCellWidth, haberCellHeight, itemPadding, innerPadding, 0, true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        haberlerList.setLayoutManager(linearLayoutManager);
        haberlerList.setItemAnimator(new DefaultItemAnimator());
        haberlerList.setAdapter(newsAdapter);

        newsAdapter.notifyDataSetChanged();
    }

    public void oyuncuEkle() {
        // Player cells are a third of the screen width, e.g. 360 on a 1080 pixel screen, so three
        // fit across, with height and half-padding computed as for news.
        final int oyuncuCellWidth = RedDragonsApplication.getInstance().getScreenWidth() / 3;
        final int oyuncuCellHeight = oyuncuContainerBase.getLayoutParams().height;
        final int itemPadding = (int) getResources().getDimension(R.dimen.takim_kadrosu_grid_padding);
        final int innerPadding = itemPadding / 2;

        mainOyuncuListAdapter = new MainOyuncuListAdapter(
                getActivity(), oyuncuCellWidth, oyuncuCellHeight, itemPadding, innerPadding);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        oyuncuList.setLayoutManager(linearLayoutManager);
        oyuncuList.setItemAnimator(new DefaultItemAnimator());
        oyuncuList.setAdapter(mainOyuncuListAdapter);

        mainOyuncuListAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }
}
