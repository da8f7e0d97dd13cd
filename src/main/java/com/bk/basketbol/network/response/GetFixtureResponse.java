/*
 * Handles the league fixture list in the same way as the European one. Each fixture's match date
 * is reduced to a calendar day and attached to it. The list then goes into the application
 * singleton, and the callback fires in every case.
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

public class GetFixtureResponse extends BaseResponse<List<Fixture>> {

    public interface Callback {
        void onRequestCompleted();
    }

    private final Callback callback;

    public GetFixtureResponse(Callback callback) {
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
                    // Parsing, formatting with the short pattern and parsing again strips the
                    // fields that pattern omits, so only the kept fields reach the Calendar.
                    date = longFormatter.parse(fixture.getMatchDate());
                    String day = shortFormatter.format(date);
                    date = shortFormatter.parse(day);
                    cal.setTime(date);
                    fixture.setDay(CalendarDay.from(cal));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // This runs once per fixture and stores the same reference each time. An empty or
                // failed response stores nothing and keeps the earlier list.
                RedDragonsApplication.getInstance().setFixtureList(fixtures);
            }
        }
        if (callback != null) {
            callback.onRequestCompleted();
        }
    }
}
