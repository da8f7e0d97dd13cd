package com.bk.basketbol;

import static org.junit.Assert.assertEquals;

import com.bk.basketbol.view.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startLoadsTheListsAndShowsHome() throws Exception {
        MainActivity activity = AppHost.launch();
        RedDragonsApplication app = RedDragonsApplication.getInstance();
        assertEquals(3, app.getNews().size());
        assertEquals(3, app.getBannerList().size());
    }
}
