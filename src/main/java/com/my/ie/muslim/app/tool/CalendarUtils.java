/*
 * Static helpers that read year, month and day from a Calendar and copy only the date into another
 * Calendar, dropping the time of day.
 */
package com.my.ie.muslim.app.tool;

import java.util.Calendar;

public class CalendarUtils {

    public static int getDayOfMonth(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static Calendar today() {
        Calendar calendar = Calendar.getInstance();
        // Copying a calendar onto itself works because copyDate reads the fields before clear().
        // The result is midnight today in the default time zone.
        copyDate(calendar, calendar);
        return calendar;
    }

    public static void copyDate(Calendar from, Calendar to) {
        int year = getYear(from);
        int month = getMonth(from);
        int day = getDayOfMonth(from);
        to.clear();
        to.set(year, month, day);
    }

    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }
}
