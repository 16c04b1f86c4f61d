/*
 * Converts the day of a java.util.Calendar into a Hijrah-calendar date string, using java.time for
 * both the conversion and the formatting.
 */
package com.my.ie.muslim.app.tool;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;

public class DateFormatter {

    /**
     * The Hijri date of the calendar's day, moved by adjustDays (the user's moon-sighting
     * adjustment), e.g. "1 Ramadan 1445" with monthName, "1/9/1445" without.
     */
    public static String transformToHijri(Calendar calendar, int adjustDays, boolean monthName) {
        // Only year, month and day are read, so the time of day has no effect. The +1 turns the
        // month from getMonth into LocalDate's 1-based month, and the adjustment is applied on the
        // Gregorian side before conversion.
        LocalDate day = LocalDate.of(CalendarUtils.getYear(calendar), CalendarUtils.getMonth(calendar) + 1,
                CalendarUtils.getDayOfMonth(calendar)).plusDays(adjustDays);
        // HijrahDate.from throws DateTimeException for a date outside the range the Hijrah
        // chronology supports.
        HijrahDate hijri = HijrahDate.from(day);
        String pattern = monthName ? "d MMMM y" : "d/M/y";
        // Month names and digits follow the device's default locale.
        return DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(hijri);
    }
}
