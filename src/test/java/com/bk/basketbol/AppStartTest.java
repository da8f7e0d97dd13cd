/*
 * Drives the app end to end under Robolectric. Each test starts MainActivity through AppHost,
 * reads the current screen fragment with screen, and checks lists, tabs, drawer rows and banners
 * against the stub answers. Screens change through fragment transactions and requests answer
 * asynchronously, so after a click a test waits with idleUntil for a condition rather than
 * asserting at once. Tests that need other server answers first launch, then change answers with
 * serve, then start a fresh activity with launchNow. Several assertions read the loaded lists
 * straight from the RedDragonsApplication singleton instead of from views.
 */
package com.bk.basketbol;

import static com.bk.basketbol.AppHost.click;
import static com.bk.basketbol.AppHost.idleUntil;
import static com.bk.basketbol.AppHost.item;
import static com.bk.basketbol.AppHost.page;
import static com.bk.basketbol.AppHost.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bk.basketbol.model.Constant;
import com.bk.basketbol.view.activities.MainActivity;
import com.bk.basketbol.view.fragments.BiletAlFragment;
import com.bk.basketbol.view.fragments.FanClubFragment;
import com.bk.basketbol.view.fragments.HaberDetayFragment;
import com.bk.basketbol.view.fragments.HaberlerFragment;
import com.bk.basketbol.view.fragments.MainFragment;
import com.bk.basketbol.view.fragments.PagerFragment;
import com.bk.basketbol.view.fragments.score.NewScoreHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, the home screen, the tabs, the drawer and the banners.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startLoadsTheFiveListsAndShowsThemOnHome() throws Exception {
        MainActivity activity = AppHost.launch();
        View home = screen(activity).getView();

        // The banner pager has one page per banner; the stub data gives three, the same count
        // getBannerList reports in the failure test.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.fikstur_pager)).getAdapter().getCount());
        RecyclerView news = home.findViewById(R.id.haberler_list);
        // item returns the bound row view at an adapter position, so index 0 is the first news row
        // and index 1 below is the second player.
        assertEquals("Red Dragons deplasmanda kazandı",
                ((TextView) item(news, 0).findViewById(R.id.haber_title)).getText().toString());
        RecyclerView players = home.findViewById(R.id.oyuncular_list);
        assertEquals("Marcus Hill", ((TextView) item(players, 1).findViewById(R.id.oyuncu_title)).getText().toString());
        // The fixtures are read from the application singleton, not from the screen: three local
        // matches and two Europe matches.
        assertEquals(3, RedDragonsApplication.getInstance().getFixtureList().size());
        assertEquals(2, RedDragonsApplication.getInstance().getEuropeFixtureList().size());
        // The first banner is a news banner: no ticket button.
        assertEquals(View.GONE, home.findViewById(R.id.fikstur_bilet_al).getVisibility());
    }

    @Test
    public void failedRequestsStillEndOnTheHomeScreenAndAreTold() throws Exception {
        // The first launch sets up the app so that serve can change answers before the second
        // start.
        AppHost.launch();
        // A null answer here and text that does not parse as a JSON list on the next line cover
        // two kinds of failed request.
        AppHost.serve("news/getAll", null);
        AppHost.serve("athletes/getAll", "{not a list");
        // launchNow starts a new activity whose start sequence runs against the answers just set.
        MainActivity activity = AppHost.launchNow();

        RedDragonsApplication app = RedDragonsApplication.getInstance();
        // Both failures leave their lists empty rather than absent. The spinner array built from
        // the players has length zero, and the banners, whose request still succeeds, keep their
        // three entries.
        assertTrue(app.getNews().isEmpty());
        assertTrue(app.getPlayerList().isEmpty());
        assertEquals(0, app.getPlayerSpinnerArray().length);
        assertEquals(3, app.getBannerList().size());
        // The home news list is bound to the empty list, so its adapter reports zero rows instead
        // of the screen failing to open.
        assertEquals(0, ((RecyclerView) screen(activity).getView().findViewById(R.id.haberler_list)).getAdapter().getItemCount());

        // A screen's own request that fails tells the user.
        AppHost.serve("main/getstandings", null);
        // The league table makes its own standings request on opening, and that request now fails.
        activity.setCurrentTab(Constant.TAB_ITEMS_INDEX.LEAGUE_TABLE);
        // The request completes asynchronously, so the wait keeps idling until the latest toast
        // equals the request_failed string.
        idleUntil(() -> activity.getString(R.string.request_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void drawerOpensItsScreensAndMovesTheHighlight() throws Exception {
        MainActivity activity = AppHost.launch();
        RecyclerView drawer = activity.findViewById(R.id.drawer_list);
        // Eleven drawer rows, and row 0 starts with the highlight colour.
        assertEquals(11, drawer.getAdapter().getItemCount());
        assertEquals(0xff0960BD, ((TextView) item(drawer, 0)).getCurrentTextColor());

        // Constant.DRAWER_MENU_ITEMS gives drawer positions, so the same constant both opens the
        // entry and finds its row to check the colour.
        item(drawer, Constant.DRAWER_MENU_ITEMS.FAN_CLUB).performClick();
        idleUntil(() -> screen(activity) instanceof FanClubFragment);
        // After the switch, the fan club row carries the colour row 0 had, and row 0 takes the
        // plain colour.
        assertEquals(0xff0960BD, ((TextView) item(drawer, Constant.DRAWER_MENU_ITEMS.FAN_CLUB)).getCurrentTextColor());
        assertEquals(0xff444444, ((TextView) item(drawer, 0)).getCurrentTextColor());

        // The club's site pages open in the browser.
        int[] pages = {Constant.DRAWER_MENU_ITEMS.E_STORE, Constant.DRAWER_MENU_ITEMS.CONTACT,
                Constant.DRAWER_MENU_ITEMS.CONFIDENTIALITY_AGREEMENT};
        // urls runs parallel to pages: index i pairs a drawer entry with the string resource its
        // ACTION_VIEW intent must carry as data.
        int[] urls = {R.string.e_store_url, R.string.contact_url, R.string.confidentiality_agreement_url};
        for (int i = 0; i < pages.length; i++) {
            item(drawer, pages[i]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each pass of the loop reads
            // the intent of its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(activity.getString(urls[i]), intent.getDataString());
        }
        // Opening these external pages leaves the current screen in place.
        assertTrue(screen(activity) instanceof FanClubFragment);

        // Back returns to what was there before.
        activity.onBackPressed();
        // Back pops to the home screen that was current before the fan club screen.
        idleUntil(() -> screen(activity) instanceof MainFragment);
    }

    @Test
    public void tabsSwitchTheScreen() throws Exception {
        MainActivity activity = AppHost.launch();
        ViewGroup tabs = activity.findViewById(R.id.tab_bar);

        // Tab bar children are indexed by Constant.TAB_ITEMS_INDEX; the league table opens inside
        // a PagerFragment, and the tab is marked selected.
        tabs.getChildAt(Constant.TAB_ITEMS_INDEX.LEAGUE_TABLE).performClick();
        idleUntil(() -> screen(activity) instanceof PagerFragment);
        assertTrue(tabs.getChildAt(Constant.TAB_ITEMS_INDEX.LEAGUE_TABLE).isSelected());

        // The standings come from the API; tapping a row toasts the team.
        NewScoreHistoryFragment league = AppHost.child(screen(activity), NewScoreHistoryFragment.class);
        // child finds the NewScoreHistoryFragment nested in that pager.
        RecyclerView rows = (RecyclerView) league.findViewById(R.id.recyclerView);
        // The rows depend on the standings answer, so the wait covers both an attached adapter and
        // all three rows laid out before item reads rows 1 and 2.
        idleUntil(() -> rows.getAdapter() != null && rows.getChildCount() == 3);
        // The average is shown as a plain signed number: 15 without a plus sign, a negative one as
        // -28.
        assertEquals("15", ((TextView) item(rows, 1).findViewById(R.id.average)).getText().toString());
        assertEquals("-28", ((TextView) item(rows, 2).findViewById(R.id.average)).getText().toString());
        // Tapping the second row toasts that row's team name.
        item(rows, 1).performClick();
        assertEquals("Liman Kartalları", ShadowToast.getTextOfLatestToast());

        tabs.getChildAt(Constant.TAB_ITEMS_INDEX.HOME_PAGE).performClick();
        idleUntil(() -> screen(activity) instanceof MainFragment);
    }

    @Test
    public void ticketTabShowsTheTappedBannersLinkOrTheDefault() throws Exception {
        MainActivity activity = AppHost.launch();
        View home = screen(activity).getView();
        ViewPager banners = home.findViewById(R.id.fikstur_pager);

        // Page 1 has a ticket link, so unlike page 0 on start its ticket button is visible with a
        // label.
        banners.setCurrentItem(1);
        Button ticket = home.findViewById(R.id.fikstur_bilet_al);
        assertEquals(View.VISIBLE, ticket.getVisibility());
        assertEquals("Bilet Al", ticket.getText().toString());
        click(home, R.id.fikstur_bilet_al);
        idleUntil(() -> screen(activity) instanceof BiletAlFragment);
        // The ticket screen's WebView loads the link of the banner on page 1.
        assertEquals("https://www.passo.com.tr/tr/etkinlik/red-dragons-ic-saha", loadedUrl(activity));

        // From the drawer: the default link.
        item(activity.findViewById(R.id.drawer_list), Constant.DRAWER_MENU_ITEMS.BUY_TICKET).performClick();
        // Opening the ticket screen from the drawer involves no banner, so defaultBiletAlLink is
        // loaded. The wait polls loadedUrl because the fragment and its WebView only appear after
        // the transaction.
        idleUntil(() -> RedDragonsApplication.defaultBiletAlLink.equals(loadedUrl(activity)));
    }

    @Test
    public void bannersOpenTheirNewsOrTheirPage() throws Exception {
        MainActivity activity = AppHost.launch();
        ViewPager banners = screen(activity).getView().findViewById(R.id.fikstur_pager);

        // A plain banner opens its URL in the browser.
        banners.setCurrentItem(2, false);
        // The page changes without smooth scrolling, then idle lets page 2 be laid out before page
        // looks it up.
        AppHost.idle();
        page(banners, 2).findViewById(R.id.anasayfa_fikstur_image).performClick();
        // A plain banner hands its URL to an activity intent instead of changing the screen.
        assertEquals("http://sportsclub.example/magaza", shadowOf(activity).getNextStartedActivity().getDataString());

        // A news banner opens the news with its target's id.
        banners.setCurrentItem(0, false);
        AppHost.idle();
        page(banners, 0).findViewById(R.id.anasayfa_fikstur_image).performClick();
        // A news banner switches to the news list and adds a detail fragment tagged detayHaber,
        // filled with the banner target's news.
        idleUntil(() -> screen(activity) instanceof HaberlerFragment
                && activity.getSupportFragmentManager().findFragmentByTag("detayHaber") != null);
        HaberDetayFragment detail = (HaberDetayFragment) activity.getSupportFragmentManager().findFragmentByTag("detayHaber");
        // The fragment exists before its view, so the title is read only after onCreateView has
        // run.
        idleUntil(() -> detail.getView() != null);
        assertEquals("Avrupa kupasında yeni rakip belli oldu",
                ((TextView) detail.findViewById(R.id.haber_detay_title)).getText().toString());

        // Back leaves the news, and the list stays.
        activity.onBackPressed();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("detayHaber") == null);
        // Leaving the detail resets the selected news index to -1, the value for no selection.
        assertEquals(-1, RedDragonsApplication.getInstance().getSelectedHaberIndex());
        assertTrue(screen(activity) instanceof HaberlerFragment);
    }

    /**
     * Returns null until the current screen is a BiletAlFragment with a view, so idleUntil can
     * poll it while the screen is still changing. After that it returns the last URL the shadow
     * WebView was asked to load.
     */
    private static String loadedUrl(MainActivity activity) {
        return screen(activity) instanceof BiletAlFragment && screen(activity).getView() != null
                ? shadowOf((WebView) screen(activity).getView().findViewById(R.id.bilet_al_web)).getLastLoadedUrl()
                : null;
    }
}
