/*
 * Adds a dot under chosen calendar days: MaterialCalendarView asks shouldDecorate for each day it
 * draws and calls decorate for the days that match.
 */
package com.bk.basketbol.utils;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;

/**
 * Puts a dot of the given colour under each of the given days.
 */
public class EventDecorator implements DayViewDecorator {

    private final int color;
    private final Collection<CalendarDay> dates;

    public EventDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        this.dates = dates;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Uses the collection's own contains, so a HashSet of CalendarDay is a hash lookup while a
        // List is scanned. The reference is kept as passed, so a later change to it shows when the
        // calendar next decorates.
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The 5 is the DotSpan radius; the colour is the one given to the constructor.
        view.addSpan(new DotSpan(5, color));
    }
}
