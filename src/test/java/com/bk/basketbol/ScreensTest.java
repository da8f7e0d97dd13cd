/*
 * Checks the screens reached from home, the tabs and the drawer; each test launches through
 * AppHost and waits with idleUntil for the expected fragment and its view. openedTeam and
 * openFromDrawer wait for the opened screen, match and slowImage build stub answers, day computes
 * expected calendar days, and markedDays collects dotted calendar days. Stub dates are written
 * relative to today, as in {today+1}, and expected values come from Calendar at run time in the
 * same way, so assertions hold on any run date. Image loading is advanced with imagesArrive, which
 * sleeps and then idles the main looper.
 */
package com.bk.basketbol;

import static com.bk.basketbol.AppHost.child;
import static com.bk.basketbol.AppHost.click;
import static com.bk.basketbol.AppHost.idleUntil;
import static com.bk.basketbol.AppHost.item;
import static com.bk.basketbol.AppHost.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bk.basketbol.model.Constant;
import com.bk.basketbol.model.PlayerStatistics;
import com.bk.basketbol.view.activities.MainActivity;
import com.bk.basketbol.view.fragments.BaseFragment;
import com.bk.basketbol.view.fragments.FanClubFragment;
import com.bk.basketbol.view.fragments.HaberDetayFragment;
import com.bk.basketbol.view.fragments.HaberlerFragment;
import com.bk.basketbol.view.fragments.IstatistiklerFragment;
import com.bk.basketbol.view.fragments.NewBoardOfDirectorsFragment;
import com.bk.basketbol.view.fragments.NewHistoryFragment;
import com.bk.basketbol.view.fragments.NewTechnicalEmployeesFragment;
import com.bk.basketbol.view.fragments.NewTheTopBrassFragment;
import com.bk.basketbol.view.fragments.OyuncuDetayFragment;
import com.bk.basketbol.view.fragments.PagerFragment;
import com.bk.basketbol.view.fragments.SponsorFragment;
import com.bk.basketbol.view.fragments.TakimFragment;
import com.bk.basketbol.view.fragments.fixture.FixtureEuropeFragment;
import com.bk.basketbol.view.fragments.fixture.FixtureLocalFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens opened from the home screen, the tabs and the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void newsListOpensTheTappedNewsAndSharesItsPage() throws Exception {
        MainActivity activity = AppHost.launch();
        click(screen(activity).getView(), R.id.main_haber_button);
        idleUntil(() -> screen(activity) instanceof HaberlerFragment && screen(activity).getView() != null);
        // Row 1 of the news list is the item whose page address the share buttons send.
        View news = item((RecyclerView) ((BaseFragment) screen(activity)).findViewById(R.id.haberler_listesi), 1);

        // The Facebook share intent carries the page address in its u query parameter and the
        // Twitter one in url; each getNextStartedActivity reads the intent of the click just made.
        news.findViewById(R.id.haber_facebook).performClick();
        assertEquals("http://sportsclub.example/haberler/avrupa-kurasi",
                shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("u"));
        news.findViewById(R.id.haber_twitter).performClick();
        assertEquals("http://sportsclub.example/haberler/avrupa-kurasi",
                shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("url"));

        // Tapping the row itself opens the detail fragment tagged detayHaber with that row's
        // content.
        news.performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("detayHaber") != null);
        HaberDetayFragment detail = (HaberDetayFragment) activity.getSupportFragmentManager().findFragmentByTag("detayHaber");
        assertEquals("Kura çekimi sonucunda grup rakiplerimiz belli oldu.",
                ((TextView) detail.findViewById(R.id.haber_detay_content)).getText().toString());
    }

    @Test
    public void squadOpensAPlayerWhosePreviousAndNextStopAtTheEnds() throws Exception {
        MainActivity activity = AppHost.launch();
        click(screen(activity).getView(), R.id.main_takim_kadrosu_button);
        // openedTeam waits for TakimFragment and its view, and the grid then holds the three stub
        // players.
        GridView squad = openedTeam(activity).getView().findViewById(R.id.takim_kadrosu_grid);
        assertEquals(3, squad.getAdapter().getCount());

        // performItemClick on position 1 opens the second player's detail inside the team screen.
        squad.performItemClick(squad.getChildAt(1), 1, 0);
        View player = child(openedTeam(activity), OyuncuDetayFragment.class).getView();
        TextView name = player.findViewById(R.id.oyuncu_detay_ad);
        assertEquals("Marcus Hill", name.getText().toString());
        assertEquals("Doğum Tarihi:  02.09.1999",
                ((TextView) player.findViewById(R.id.oyuncu_detay_dogum_tarihi)).getText().toString());
        // The back button is visible while a player detail is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.back_button).getVisibility());

        // steps, names and indices are parallel. Starting at index 1, next moves to 2 and a second
        // next stays at 2; previous then goes to 1, to 0, and stays at 0. After each step both the
        // shown name and getSelectedOyuncuIndex are checked.
        String[] steps = {"next", "next", "previous", "previous", "previous"};
        String[] names = {"Can Demir", "Can Demir", "Marcus Hill", "Emre Kaya", "Emre Kaya"};
        int[] indices = {2, 2, 1, 0, 0};
        for (int i = 0; i < steps.length; i++) {
            click(player, steps[i].equals("next") ? R.id.oyuncu_detay_next : R.id.oyuncu_detay_prev);
            assertEquals(names[i], name.getText().toString());
            assertEquals(indices[i], RedDragonsApplication.getInstance().getSelectedOyuncuIndex());
        }

        // Back clears the selection, brings the menu button back and shows the squad again.
        click(activity.findViewById(R.id.toolbar_title).getRootView(), R.id.back_button);
        // The back button sits in the activity's toolbar, hence the click through the root view;
        // the wait makes the team screen current again before the reset is checked.
        idleUntil(() -> screen(activity) instanceof TakimFragment && screen(activity).getView() != null);
        assertEquals(-1, RedDragonsApplication.getInstance().getSelectedOyuncuIndex());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_button).getVisibility());
        assertEquals(View.VISIBLE, ((BaseFragment) screen(activity)).findViewById(R.id.takim_kadrosu_grid).getVisibility());

        // A recycled row keeps its new player's photo when the one it showed before arrives later.
        CountDownLatch release = new CountDownLatch(1);
        // A's photo comes from slowImage, whose answers wait until release is counted down, while
        // B's photo is served at once.
        AppHost.serve("athletes/getAll", "[{\"PlayerName\": \"A\", \"Photo\": \"" + slowImage(release)
                + "\"}, {\"PlayerName\": \"B\", \"Photo\": \"{base}/media/player.png\"}]");
        // A fresh activity reads the two-player answer.
        MainActivity again = AppHost.launchNow();
        again.setCurrentTab(Constant.TAB_ITEMS_INDEX.TEAM);
        GridView grid = openedTeam(again).getView().findViewById(R.id.takim_kadrosu_grid);
        ImageView cover = grid.getChildAt(0).findViewById(R.id.oyuncu_cover);
        // Binding position 1 into the cell that showed position 0 recycles it, so the cell's
        // ImageView asks for B's photo while A's request is still pending.
        grid.getAdapter().getView(1, grid.getChildAt(0), grid);
        // Wait until B's image is drawn in the recycled cell.
        idleUntil(() -> imagesArrive() && cover.getDrawable() != null);
        Drawable shown = cover.getDrawable();
        // Releasing the latch lets A's late image come in; ten more rounds of imagesArrive give it
        // time to be delivered.
        release.countDown();
        for (int i = 0; i < 10; i++) imagesArrive();
        // The drawable is still the same object that showed B, so A's late answer did not replace
        // it.
        assertSame(shown, cover.getDrawable());
    }

    @Test
    public void statisticsShowTeamTotalsOrTheSpinnersPlayer() throws Exception {
        MainActivity activity = AppHost.launch();
        // With no player selected, the statistics page shows team totals and hides the player
        // part.
        activity.setCurrentTab(Constant.TAB_ITEMS_INDEX.TEAM);
        View team = child(openedTeam(activity), IstatistiklerFragment.class).getView();
        assertEquals(View.GONE, team.findViewById(R.id.oyuncu_istatistik_base).getVisibility());
        ListView matches = team.findViewById(R.id.takim_istatistik_list);
        assertEquals(3, matches.getAdapter().getCount());
        // The first match row is dated ten days back and shown as day.month.year, so the expected
        // text is built from Calendar.
        Calendar played = Calendar.getInstance();
        played.add(Calendar.DAY_OF_MONTH, -10);
        assertEquals(String.format("%1$td.%1$tm.%1$tY", played),
                ((TextView) matches.getChildAt(0).findViewById(R.id.takim_istatistik_tarih)).getText().toString());
        assertEquals("38", ((TextView) matches.getChildAt(0).findViewById(R.id.takim_istatistik_total_ribaund)).getText().toString());

        // Setting a player index and reopening the tab switches the statistics page to its player
        // view.
        RedDragonsApplication.getInstance().setSelectedOyuncuIndex(0);
        activity.setCurrentTab(Constant.TAB_ITEMS_INDEX.TEAM);
        View player = child(openedTeam(activity), IstatistiklerFragment.class).getView();
        assertEquals(View.VISIBLE, player.findViewById(R.id.oyuncu_istatistik_base).getVisibility());
        Spinner spinner = player.findViewById(R.id.istatistik_oyuncu_spinner);
        assertEquals("Marcus Hill", spinner.getAdapter().getItem(1));
        spinner.setSelection(1);
        // idle lets the selection listener run and fill the statistic rows.
        AppHost.idle();

        // One row per statistic, in order, the first one the spinner's label.
        ListView rows = player.findViewById(R.id.istatistik_listview);
        // Fifteen PlayerStatistics rows. Row 0 holds the name label resource as title and the
        // player's name as value, and rows 5 and 14 hold numbers as one-decimal strings.
        assertEquals(15, rows.getAdapter().getCount());
        PlayerStatistics first = (PlayerStatistics) rows.getAdapter().getItem(0);
        assertEquals(R.string.player_statistics_name, first.getTitle());
        assertEquals("Marcus Hill", first.getValue());
        assertEquals("18.6", ((PlayerStatistics) rows.getAdapter().getItem(5)).getValue());
        assertEquals("0.9", ((PlayerStatistics) rows.getAdapter().getItem(14)).getValue());
        // The bound row shows the title resource as its text.
        assertEquals("Adı Soyadı", ((TextView) rows.getChildAt(0).findViewById(R.id.istatistik_title)).getText().toString());

        // With no players from the API, the team tab still opens, with no player rows.
        AppHost.serve("athletes/getAll", null);
        // The selection is reset so the new activity starts without a chosen player. With the null
        // players answer the statistics list is empty but present.
        RedDragonsApplication.getInstance().setSelectedOyuncuIndex(-1);
        MainActivity noPlayers = AppHost.launchNow();
        noPlayers.setCurrentTab(Constant.TAB_ITEMS_INDEX.TEAM);
        View none = child(openedTeam(noPlayers), IstatistiklerFragment.class).getView();
        assertEquals(0, ((ListView) none.findViewById(R.id.istatistik_listview)).getAdapter().getCount());
    }

    @Test
    public void fixtureCalendarsSelectTheNearestComingMatch() throws Exception {
        Fragment fixtures = openFromDrawer(AppHost.launch(), Constant.DRAWER_MENU_ITEMS.SCORE_HISTORY);
        View local = child(fixtures, FixtureLocalFragment.class).getView();
        // The local calendar selects the nearest coming match, four days ahead in the stub data,
        // and shows its away team and time. The first local match lies ten days back and is passed
        // over.
        assertEquals(day(4), ((MaterialCalendarView) local.findViewById(R.id.fixture_calendar)).getSelectedDate());
        assertEquals("Kuzey Rüzgarı", ((TextView) local.findViewById(R.id.awayTeamName)).getText().toString());
        assertEquals("20:00", ((TextView) local.findViewById(R.id.matchTime)).getText().toString());
        assertEquals(day(-10), RedDragonsApplication.getInstance().getFixtureList().get(0).getDay());

        View europe = child(fixtures, FixtureEuropeFragment.class).getView();
        // The Europe calendar makes its own choice, eight days ahead.
        assertEquals(day(8), ((MaterialCalendarView) europe.findViewById(R.id.fixture_calendar)).getSelectedDate());
        assertEquals("Alpine Lions", ((TextView) europe.findViewById(R.id.homeTeamName)).getText().toString());
    }

    @Test
    public void aMatchTodayIsChosenAndMarked() throws Exception {
        // The first launch lets serve replace both fixture answers before launchNow.
        AppHost.launch();
        // B, today's match, has no team logos.
        AppHost.serve("main/getfixture", "[" + match("{today+1}T18:00:00", "A") + ","
                + "{\"MatchDate\": \"{today+0}T09:05:00\", \"HomeTeam\": \"B\"}," + match("soon", "C") + "]");
        // The only Europe match lies two days in the past.
        AppHost.serve("main/GetEuroCupFixture", "[" + match("{today-2}T18:00:00", "D") + "]");
        Fragment fixtures = openFromDrawer(AppHost.launchNow(), Constant.DRAWER_MENU_ITEMS.SCORE_HISTORY);

        // The third local match has the date soon, which does not parse, so its day is null.
        assertNull(RedDragonsApplication.getInstance().getFixtureList().get(2).getDay());
        View local = child(fixtures, FixtureLocalFragment.class).getView();
        // B on today is chosen over A tomorrow, whatever the hour of the run, so a match on the
        // current day counts as coming even if its 09:05 has passed.
        assertEquals(day(0), ((MaterialCalendarView) local.findViewById(R.id.fixture_calendar)).getSelectedDate());
        assertEquals("B", ((TextView) local.findViewById(R.id.homeTeamName)).getText().toString());
        assertEquals("09:05", ((TextView) local.findViewById(R.id.matchTime)).getText().toString());
        // B has no HomeTeamLogo, so its logo view is gone.
        assertEquals(View.GONE, local.findViewById(R.id.homeTeamLogo).getVisibility());
        // Match days get a dot; other days don't.
        Set<String> marked = markedDays(local.findViewById(R.id.fixture_calendar), new HashSet<>());
        // markedDays returns the texts of day cells carrying a DotSpan; today's cell has B's dot
        // and the cell two days ahead has no match.
        assertTrue(marked.contains(String.valueOf(day(0).getDay())));
        assertFalse(marked.contains(String.valueOf(day(2).getDay())));

        // Only a past match: today stays selected, with no match to show.
        View europe = child(fixtures, FixtureEuropeFragment.class).getView();
        // INVISIBLE, not GONE, so the bottom view keeps its place in the layout.
        assertEquals(day(0), ((MaterialCalendarView) europe.findViewById(R.id.fixture_calendar)).getSelectedDate());
        assertEquals(View.INVISIBLE, europe.findViewById(R.id.bottomView).getVisibility());
    }

    @Test
    public void clubPagesShowHistoryStaffFromTheApiAndSponsors() throws Exception {
        Fragment club = openFromDrawer(AppHost.launch(), Constant.DRAWER_MENU_ITEMS.SPORTS_CLUB);
        ViewPager pager = club.getView().findViewById(R.id.pager);
        // Five pages: history, the three staff lists and the sponsors.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(NewHistoryFragment.class, child(club, NewHistoryFragment.class).getClass());

        Class<?>[] staff = {NewBoardOfDirectorsFragment.class, NewTheTopBrassFragment.class, NewTechnicalEmployeesFragment.class};
        String[] first = {"Ayşe Yılmaz", "Burak Şahin", "Tolga Aydın"};
        for (int i = 0; i < staff.length; i++) {
            // Page i + 1 holds staff list i. Its adapter appears once that page's request answers,
            // so the wait comes before row 0's name is read.
            pager.setCurrentItem(i + 1);
            RecyclerView list = (RecyclerView) ((BaseFragment) child(club, staff[i])).findViewById(R.id.recyclerView);
            idleUntil(() -> list.getAdapter() != null);
            assertEquals(first[i], ((TextView) item(list, 0).findViewById(R.id.name)).getText().toString());
        }

        // The last page shows the sponsor grid with eleven entries.
        pager.setCurrentItem(4);
        AppHost.idle();
        assertEquals(11, ((GridView) child(club, SponsorFragment.class).findViewById(R.id.sponsor_grid)).getAdapter().getCount());
    }

    @Test
    public void fanClubFormShowsTheServersAnswerAcceptedOrRefused() throws Exception {
        MainActivity activity = AppHost.launch();
        click(screen(activity).getView(), R.id.main_basvuru_formu_button);
        idleUntil(() -> screen(activity) instanceof FanClubFragment && screen(activity).getView() != null);
        // Opening the form from the home button still moves the drawer highlight, to row 8.
        assertEquals(0xff0960BD, ((TextView) item(activity.findViewById(R.id.drawer_list), 8)).getCurrentTextColor());

        View form = screen(activity).getView();
        TextView message = form.findViewById(R.id.fan_club_message);
        ((EditText) form.findViewById(R.id.fan_club_name)).setText("Deniz Ateş");
        ((EditText) form.findViewById(R.id.fan_club_email)).setText("deniz@example.com");
        ((EditText) form.findViewById(R.id.fan_club_phone)).setText("05550000000");
        click(form, R.id.fan_club_send);
        // The server's answer text appears in the message view once the request returns, so the
        // wait polls for it.
        idleUntil(() -> message.getText().toString().equals("Başvurunuz alındı."));

        ((EditText) form.findViewById(R.id.fan_club_email)).setText("");
        // With the e-mail emptied the server refuses, and the refusal is shown in red.
        click(form, R.id.fan_club_send);
        idleUntil(() -> message.getText().toString().equals("Lütfen tüm alanları doldurun."));
        assertEquals(Color.RED, message.getCurrentTextColor());
    }

    /**
     * Waits until the team screen and its view are current and returns it, for tests that open the
     * team by button or by tab.
     */
    private static Fragment openedTeam(MainActivity activity) throws InterruptedException {
        idleUntil(() -> screen(activity) instanceof TakimFragment && screen(activity).getView() != null);
        return screen(activity);
    }

    /**
     * Clicks the drawer row at position entry and waits for a PagerFragment with a view, for
     * entries whose screens are tabbed pagers.
     */
    private static Fragment openFromDrawer(MainActivity activity, int entry) throws InterruptedException {
        item(activity.findViewById(R.id.drawer_list), entry).performClick();
        idleUntil(() -> screen(activity) instanceof PagerFragment && screen(activity).getView() != null);
        return screen(activity);
    }

    /**
     * Picasso delivers images in batches on the looper's clock.
     */
    private static boolean imagesArrive() {
        // The real sleep gives Picasso's background threads time to fetch, and idling 300 ms of
        // looper time runs its batched deliveries. The method returns true so it can sit inside an
        // idleUntil condition.
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // An interruption fails the test instead of being dropped.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return true;
    }

    /**
     * An image address on this machine whose answers wait until the latch is released.
     */
    private static String slowImage(CountDownLatch release) throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        ServerSocket server = new ServerSocket(0);
        // Every answer's body is the stub logo PNG.
        byte[] png = Files.readAllBytes(Paths.get("stubs/data/media/logo.png"));
        Thread thread = new Thread(() -> {
            while (true) {
                // try-with-resources closes each accepted connection after its answer, and the
                // loop then waits for the next one.
                try (Socket socket = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    while (!request.readLine().isEmpty()) continue;
                    // The request headers are read up to the blank line that ends them; the answer
                    // then waits here until release is counted down, and any later answer goes out
                    // at once.
                    release.await();
                    OutputStream out = socket.getOutputStream();
                    // An HTTP/1.0 answer with Content-Length tells the client the body size, and
                    // closing the socket ends the exchange.
                    out.write(("HTTP/1.0 200 OK\r\nContent-Type: image/png\r\nContent-Length: " + png.length + "\r\n\r\n").getBytes());
                    out.write(png);
                } catch (Exception e) {
                    // Any failure, such as a closed socket, ends the server thread.
                    return;
                }
            }
        });
        // A daemon thread, so the endless accept loop does not keep the JVM running after the
        // tests.
        thread.setDaemon(true);
        thread.start();
        return "http://127.0.0.1:" + server.getLocalPort() + "/slow.png";
    }

    /**
     * Walks the view tree depth first and adds the text of each TextView with at least one DotSpan
     * to days, the same set being filled and returned through the recursion.
     */
    private static Set<String> markedDays(View view, Set<String> days) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned
                && ((Spanned) ((TextView) view).getText()).getSpans(0, ((TextView) view).length(), DotSpan.class).length > 0) {
            days.add(((TextView) view).getText().toString());
        }
        // The ViewGroup check sits in the loop condition, so a plain view adds no children and
        // ends its branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            markedDays(((ViewGroup) view).getChildAt(i), days);
        }
        return days;
    }

    /**
     * Builds one fixture entry with both team logos pointing at the stub logo; the date is passed
     * through as given, placeholder or not.
     */
    private static String match(String date, String homeTeam) {
        return "{\"MatchDate\": \"" + date + "\", \"HomeTeam\": \"" + homeTeam
                + "\", \"HomeTeamLogo\": \"{base}/media/logo.png\", \"AwayTeamLogo\": \"{base}/media/logo.png\"}";
    }

    /**
     * Returns the calendar day fromToday days from now, so day(-10) is ten days back, with month
     * and year rollover handled by Calendar.
     */
    private static CalendarDay day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        return CalendarDay.from(calendar);
    }
}
