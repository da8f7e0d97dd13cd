/*
 * Process-wide holder for the app's shared data. After onCreate runs, a static instance points at
 * this object, so adapters and screens reach the same player, news, fixture and banner lists,
 * selection indices, screen width and ticket link through getInstance. onCreate also measures the
 * display width once and turns on Firebase Messaging auto-initialization. Each list getter creates
 * an empty list on first read, so readers never get a null list before anything is set. Setters
 * store the caller's reference as given.
 */
package com.bk.basketbol;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bk.basketbol.model.AnasayfaBanner;
import com.bk.basketbol.model.Fixture;
import com.bk.basketbol.model.News;
import com.bk.basketbol.model.Player;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

public class RedDragonsApplication extends Application {

    /**
     * Assigned only in onCreate, so getInstance returns null before the application object has
     * been created.
     */
    private static RedDragonsApplication instance;
    private List<Player> playerList;
    private List<News> newsList;
    private List<Fixture> fixtureList;
    private List<Fixture> europeFixtureList;
    public String[] playerSpinnerArray;
    private int screenWidth;
    /**
     * -1 marks "nothing selected" for both selectedOyuncuIndex and selectedHaberIndex until a
     * setter stores a real position.
     */
    private int selectedOyuncuIndex = -1;
    private int selectedHaberIndex = -1;
    private List<AnasayfaBanner> bannerList;
    /**
     * Starts as the ticket site's general address. AnasayfaBannerAdapter replaces it with a
     * banner's target URL when that banner has its button enabled.
     */
    private String biletAlLink = "https://www.passo.com.tr/";
    public static final String defaultBiletAlLink = "https://www.passo.com.tr/tr/etkinlik-grubu/bahcesehir-koleji-basketbol/17613";

    public RedDragonsApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before setDimensions so the singleton is usable as early as possible.
        // Application.onCreate runs before any activity is created.
        instance = this;

        setDimensions();

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }

    /**
     * Stores the default display's width in pixels. If the window manager or its display is
     * unavailable, screenWidth keeps its initial 0.
     */
    private void setDimensions() {
        Display display = null;
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) display = windowManager.getDefaultDisplay();
        if (display != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            screenWidth = metrics.widthPixels;
        }
    }

    public synchronized static RedDragonsApplication getInstance() {
        return instance;
    }

    public List<Player> getPlayerList() {
        // The lazily created list is kept, so later calls return the same object until
        // setPlayerList replaces it. The same pattern holds for the news, fixture, Europe fixture
        // and banner getters.
        if (playerList == null) playerList = new ArrayList<>(0);
        return playerList;
    }

    public void setPlayerList(List<Player> playerList) {
        this.playerList = playerList;
    }

    public List<News> getNews() {
        if (newsList == null) newsList = new ArrayList<>(0);
        return newsList;
    }

    public void setNews(List<News> newsList) {
        this.newsList = newsList;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public List<Fixture> getFixtureList() {
        if (fixtureList == null) fixtureList = new ArrayList<>(0);
        return fixtureList;
    }

    public void setFixtureList(List<Fixture> fixtureList) {
        this.fixtureList = fixtureList;
    }

    public List<Fixture> getEuropeFixtureList() {
        if (europeFixtureList == null) europeFixtureList = new ArrayList<>(0);
        return europeFixtureList;
    }

    public void setEuropeFixtureList(List<Fixture> fixtureList) {
        this.europeFixtureList = fixtureList;
    }

    /**
     * Unlike the list getters, this returns null until setPlayerSpinnerArray is called.
     */
    public String[] getPlayerSpinnerArray() {
        return playerSpinnerArray;
    }

    public void setPlayerSpinnerArray(String[] playerSpinnerArray) {
        this.playerSpinnerArray = playerSpinnerArray;
    }

    public int getSelectedOyuncuIndex() {
        return selectedOyuncuIndex;
    }

    public void setSelectedOyuncuIndex(int selectedOyuncuIndex) {
        this.selectedOyuncuIndex = selectedOyuncuIndex;
    }

    public int getSelectedHaberIndex() {
        return selectedHaberIndex;
    }

    public void setSelectedHaberIndex(int selectedHaberIndex) {
        this.selectedHaberIndex = selectedHaberIndex;
    }

    public List<AnasayfaBanner> getBannerList() {
        if (bannerList == null) bannerList = new ArrayList<>(0);
        return bannerList;
    }

    public void setBannerList(List<AnasayfaBanner> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * Returns the link set most recently, or the initial address if none has been set.
     */
    public String getBiletAlLink() {
        return biletAlLink;
    }

    public void setBiletAlLink(String biletAlLink) {
        this.biletAlLink = biletAlLink;
    }
}
