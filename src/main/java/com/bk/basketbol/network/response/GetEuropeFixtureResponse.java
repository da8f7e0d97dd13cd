/*
 * Receives the European cup fixture list and gives each fixture a calendar day derived from its
 * match date. It then stores the list in the application singleton. The callback is notified
 * whether or not the request succeeded.
 */
package com.bk.basketbol.network.response;

import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.model.Fixture;
import com.bk.basketbol.utils.DateFormatter;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GetEuropeFixtureResponse extends BaseResponse<List<Fixture>> {

    public interface Callback {
        void onRequestCompleted();
    }

    private final Callback callback;

    public GetEuropeFixtureResponse(Callback callback) {
        this.callback = callback;
    }

    @Override
    void parseResponse(Throwable throwable, List<Fixture> fixtures) {
        if (throwable == null && fixtures != null) {
            SimpleDateFormat longFormatter = DateFormatter.getLongFormatter();
            SimpleDateFormat shortFormatter = DateFormatter.getShortFormatter();
            Date date;
            Calendar cal = Calendar.getInstance();
            for (Fixture fixture : fixtures) {
                try {
                    // The date is parsed with the long pattern, formatted with the short one and
                    // parsed back. This drops every field the short pattern omits before the
                    // Calendar is set.
                    date = longFormatter.parse(fixture.getMatchDate());
                    String day = shortFormatter.format(date);
                    date = shortFormatter.parse(day);
                    cal.setTime(date);
                    fixture.setDay(CalendarDay.from(cal));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // This sits inside the loop and stores the same list reference once per fixture.
                // With an empty list it never runs, and on failure it is skipped too, so the
                // previously stored list is kept.
                RedDragonsApplication.getInstance().setEuropeFixtureList(fixtures);
            }
        }
        if (callback != null) {
            callback.onRequestCompleted();
        }
    }
}
