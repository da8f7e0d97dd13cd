/*
 * Hosts every screen of the app in R.id.content. onCreate wires the toolbar buttons, the drawer
 * list and the tab bar, then enqueues the five start requests; their responses report back through
 * onRequestCompleted, and only the fifth hides the loading view and shows the first screen.
 * Screens change through setCurrentTab for tab screens, which highlight their tab, and
 * openExternalFragment for other screens, both ending in showFragment. The news, player and
 * ticket-link selections that screens read live in RedDragonsApplication, and the drawer and back
 * handling here reset them before the screens that read them are built.
 */
package com.bk.basketbol.view.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bk.basketbol.R;
import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.adapters.AdapterDrawerMenuItems;
import com.bk.basketbol.model.Constant;
import com.bk.basketbol.network.ApiClient;
import com.bk.basketbol.network.RestInterface;
import com.bk.basketbol.network.response.GetBannersResponse;
import com.bk.basketbol.network.response.GetEuropeFixtureResponse;
import com.bk.basketbol.network.response.GetFixtureResponse;
import com.bk.basketbol.network.response.GetNewsResponse;
import com.bk.basketbol.network.response.GetPlayerListResponse;
import com.bk.basketbol.view.fragments.BiletAlFragment;
import com.bk.basketbol.view.fragments.FanClubFragment;
import com.bk.basketbol.view.fragments.HaberDetayFragment;
import com.bk.basketbol.view.fragments.HaberlerFragment;
import com.bk.basketbol.view.fragments.MainFragment;
import com.bk.basketbol.view.fragments.NewBoardOfDirectorsFragment;
import com.bk.basketbol.view.fragments.NewHistoryFragment;
import com.bk.basketbol.view.fragments.NewTechnicalEmployeesFragment;
import com.bk.basketbol.view.fragments.NewTheTopBrassFragment;
import com.bk.basketbol.view.fragments.PagerFragment;
import com.bk.basketbol.view.fragments.SponsorFragment;
import com.bk.basketbol.view.fragments.TakimFragment;
import com.bk.basketbol.view.fragments.fixture.FixtureEuropeFragment;
import com.bk.basketbol.view.fragments.fixture.FixtureLocalFragment;
import com.bk.basketbol.view.fragments.score.NewEuropeScoreHistoryFragment;
import com.bk.basketbol.view.fragments.score.NewScoreHistoryFragment;

/**
 * Loads the shared lists, then shows the home tab; the tab bar and the drawer switch the screen.
 */
public class MainActivity extends AppCompatActivity implements AdapterDrawerMenuItems.DrawerMenuListener,
        GetBannersResponse.Callback, GetNewsResponse.Callback, GetFixtureResponse.Callback,
        GetEuropeFixtureResponse.Callback, GetPlayerListResponse.Callback {

    /**
     * One per list of RestInterface.DefaultServices.
     */
    private static final int START_REQUESTS = 5;
    /**
     * Starts at 0 and is only ever incremented; the == test in onRequestCompleted makes the home
     * tab open exactly once, on the fifth response, even if more calls follow.
     */
    private int completedRequests;

    private DrawerLayout drawerLayout;
    private AdapterDrawerMenuItems drawerMenuAdapter;
    private TextView titleView;
    private View menuButton;
    private View backButton;
    private ViewGroup tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        drawerLayout = findViewById(R.id.drawer_layout);
        titleView = findViewById(R.id.toolbar_title);
        menuButton = findViewById(R.id.menu_button);
        // START is the leading edge, the left one in left-to-right layouts.
        menuButton.setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        backButton = findViewById(R.id.back_button);
        // The back arrow runs the same path as the system back key, so news details and the player
        // selection unwind the same way.
        backButton.setOnClickListener(v -> onBackPressed());

        RecyclerView drawerList = findViewById(R.id.drawer_list);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        // This activity implements DrawerMenuListener and is passed in, so drawer taps come back
        // to onItemSelected.
        drawerMenuAdapter = new AdapterDrawerMenuItems(this, this);
        drawerList.setAdapter(drawerMenuAdapter);

        // The tabs stand in Constant.TAB_ITEMS_INDEX order.
        tabBar = findViewById(R.id.tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // Copied to a final local so each lambda keeps its own value: child 0 opens tab 0,
            // child 1 opens tab 1, and so on.
            final int index = i;
            tabBar.getChildAt(i).setOnClickListener(v -> setCurrentTab(index));
        }

        // The calls are enqueued, not executed, so all five run at once off the main thread and
        // their callbacks can arrive in any order; the counter in onRequestCompleted does not care
        // which comes last.
        RestInterface.DefaultServices services = ApiClient.getClient().create(RestInterface.DefaultServices.class);
        services.getBanners().enqueue(new GetBannersResponse(this));
        services.getNews().enqueue(new GetNewsResponse(this));
        services.getFixture().enqueue(new GetFixtureResponse(this));
        services.getEuropeFixture().enqueue(new GetEuropeFixtureResponse(this));
        services.getPlayers().enqueue(new GetPlayerListResponse(this));
    }

    /**
     * Each response calls this once, failed or not; the last one opens the home tab.
     */
    @Override
    public void onRequestCompleted() {
        // Pre-increment, so the fifth response compares 5 with 5; until then the loading view
        // stays up and no screen is added, so no screen can read a shared list before it has
        // loaded.
        if (++completedRequests == START_REQUESTS) {
            findViewById(R.id.loading).setVisibility(View.GONE);
            setCurrentTab(Constant.TAB_ITEMS_INDEX.HOME_PAGE);
        }
    }

    /**
     * A new fragment is built on every call, so the screen reads the current application state;
     * any index not matched, HOME_PAGE included, falls to MainFragment. The index goes on to
     * showFragment to highlight the matching tab child.
     */
    public void setCurrentTab(int index) {
        Fragment fragment;
        switch (index) {
            case Constant.TAB_ITEMS_INDEX.BUY_TICKET:
                fragment = new BiletAlFragment();
                break;
            case Constant.TAB_ITEMS_INDEX.LEAGUE_TABLE:
                // The league tab is a two-page pager: league and Europe score history.
                fragment = PagerFragment.newInstance(new int[]{R.string.league, R.string.europe},
                        NewScoreHistoryFragment.class, NewEuropeScoreHistoryFragment.class);
                break;
            case Constant.TAB_ITEMS_INDEX.TEAM:
                fragment = new TakimFragment();
                break;
            case Constant.TAB_ITEMS_INDEX.NEWS:
                fragment = new HaberlerFragment();
                break;
            default:
                fragment = new MainFragment();
        }
        showFragment(fragment, index);
    }

    public void openExternalFragment(Fragment fragment) {
        // For screens that are no tab: showFragment selects only a tab child whose position equals
        // IDLE.
        showFragment(fragment, Constant.TAB_ITEMS_INDEX.IDLE);
    }

    /**
     * The new screen goes on the back stack, unless it is the first one.
     */
    private void showFragment(Fragment fragment, int tabIndex) {
        // Detail fragments are not on the back stack, so they are taken out here before the
        // content is replaced.
        removeNewsDetails();
        // Every new screen starts with the menu button showing; switchBackAndMenu is public so
        // that a screen that needs the back arrow can switch it.
        switchBackAndMenu(true);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().replace(R.id.content, fragment);
        // The first screen goes into an empty container and is not put on the back stack, so back
        // from it reaches super.onBackPressed with nothing to pop and leaves the activity rather
        // than showing an empty content area.
        if (manager.findFragmentById(R.id.content) != null) transaction.addToBackStack(null);
        transaction.commit();
        // Tab i is selected only when i equals tabIndex; opening NEWS selects its child and
        // deselects all the others.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == tabIndex);
        }
    }

    /**
     * News details are added over the news list (NewsAdapter), outside the back stack.
     *
     * @return whether there was one
     */
    private boolean removeNewsDetails() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Looks at every fragment of the activity's manager, since the detail is added there and
        // not to a child manager.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HaberDetayFragment) transaction.remove(fragment);
        }
        // isEmpty turns false as soon as one remove is queued, so the result tells whether any
        // detail fragment was found.
        boolean removed = !transaction.isEmpty();
        transaction.commit();
        return removed;
    }

    @Override
    public void onBackPressed() {
        // A shown news detail takes the back press on its own: it is removed and the selection set
        // to -1, while the screen underneath stays.
        if (removeNewsDetails()) {
            RedDragonsApplication.getInstance().setSelectedHaberIndex(-1);
            return;
        }
        // Leaving a player's page clears the selection, so the team tab shows the squad again.
        if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof TakimFragment) {
            RedDragonsApplication.getInstance().setSelectedOyuncuIndex(-1);
        }
        // Restores the menu button for the screen that back returns to.
        switchBackAndMenu(true);
        // Pops the back stack, or finishes the activity when the stack is empty.
        super.onBackPressed();
    }

    /**
     * @param menu true for the menu button, false for the back arrow
     */
    public void switchBackAndMenu(boolean menu) {
        menuButton.setVisibility(menu ? View.VISIBLE : View.GONE);
        backButton.setVisibility(menu ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Titles that screens set through setTitle, as BaseFragment.changeTitle does, land in the
        // custom toolbar view.
        titleView.setText(title);
    }

    /**
     * Screens reach the adapter through this to mark or redraw the selected drawer row.
     */
    public AdapterDrawerMenuItems getDrawerMenuAdapter() {
        return drawerMenuAdapter;
    }

    @Override
    public void onItemSelected(int position) {
        RedDragonsApplication application = RedDragonsApplication.getInstance();
        drawerLayout.closeDrawers();
        switch (position) {
            case Constant.DRAWER_MENU_ITEMS.SPORTS_CLUB:
                openExternalFragment(PagerFragment.newInstance(
                        new int[]{R.string.history, R.string.board_of_directors, R.string.the_top_brass,
                                R.string.technical_employees, R.string.sponsors},
                        NewHistoryFragment.class, NewBoardOfDirectorsFragment.class, NewTheTopBrassFragment.class,
                        NewTechnicalEmployeesFragment.class, SponsorFragment.class));
                break;
            case Constant.DRAWER_MENU_ITEMS.TEAM:
                // -1 means no player is selected, so the team tab shows the squad rather than a
                // player's page.
                application.setSelectedOyuncuIndex(-1);
                setCurrentTab(Constant.TAB_ITEMS_INDEX.TEAM);
                break;
            case Constant.DRAWER_MENU_ITEMS.LEAGUE_TABLE:
                setCurrentTab(Constant.TAB_ITEMS_INDEX.LEAGUE_TABLE);
                break;
            case Constant.DRAWER_MENU_ITEMS.SCORE_HISTORY:
                openExternalFragment(PagerFragment.newInstance(new int[]{R.string.league, R.string.europe},
                        FixtureLocalFragment.class, FixtureEuropeFragment.class));
                break;
            case Constant.DRAWER_MENU_ITEMS.BUY_TICKET:
                // The drawer path always restores the default ticket link before the ticket tab
                // reads it.
                application.setBiletAlLink(RedDragonsApplication.defaultBiletAlLink);
                setCurrentTab(Constant.TAB_ITEMS_INDEX.BUY_TICKET);
                break;
            case Constant.DRAWER_MENU_ITEMS.NEWS:
                // -1 opens the news list with no detail over it.
                application.setSelectedHaberIndex(-1);
                setCurrentTab(Constant.TAB_ITEMS_INDEX.NEWS);
                break;
            case Constant.DRAWER_MENU_ITEMS.FAN_CLUB:
                openExternalFragment(new FanClubFragment());
                break;
            // The club's site opens in the browser, and the screen stays as it is.
            case Constant.DRAWER_MENU_ITEMS.E_STORE:
                openPage(R.string.e_store_url);
                return;
            case Constant.DRAWER_MENU_ITEMS.CONTACT:
                openPage(R.string.contact_url);
                return;
            case Constant.DRAWER_MENU_ITEMS.CONFIDENTIALITY_AGREEMENT:
                openPage(R.string.confidentiality_agreement_url);
                return;
            default:
                setCurrentTab(Constant.TAB_ITEMS_INDEX.HOME_PAGE);
        }
        // Only the cases that break reach this; the three link cases return above, so the drawer's
        // selection stays on the screen still shown.
        drawerMenuAdapter.setSelectedIndex(position);
        drawerMenuAdapter.notifyDataSetChanged();
    }

    private void openPage(int urlId) {
        // The string resource holds the full address, which is parsed and opened by whatever app
        // handles web links.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlId))));
    }
}
