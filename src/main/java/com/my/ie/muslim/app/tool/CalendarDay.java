/*
 * Immutable date made of year, month and day, read from a Calendar's fields and written back to
 * one with applyTo. Month keeps the zero-based value of Calendar.MONTH, and applyTo passes it to
 * Calendar.set unchanged. It is Parcelable, written as three ints in year, month, day order, and
 * equality and hashing use all three fields.
 */
package com.my.ie.muslim.app.tool;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public final class CalendarDay implements Parcelable {

    public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
        @Override
        public CalendarDay createFromParcel(Parcel source) {
            return new CalendarDay(source);
        }

        @Override
        public CalendarDay[] newArray(int size) {
            return new CalendarDay[size];
        }
    };
    private final int year;
    private final int month;
    private final int day;

    /**
     * Uses today's date in the default time zone.
     */
    @Deprecated
    public CalendarDay() {
        this(CalendarUtils.today());
    }

    @Deprecated
    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Java evaluates the arguments left to right, so the reads come back in the year, month, day
     * order that writeToParcel writes.
     */
    public CalendarDay(Parcel source) {
        this(source.readInt(), source.readInt(), source.readInt());
    }

    @Deprecated
    public CalendarDay(Calendar calendar) {
        this(
                CalendarUtils.getYear(calendar),
                CalendarUtils.getMonth(calendar),
                CalendarUtils.getDayOfMonth(calendar)
        );
    }

    public static CalendarDay of(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    /**
     * Packs the date into decimal digits: 2024, 1, 15 gives 20240115. Valid dates never share a
     * key, because month and day each stay below 100.
     */
    private static int computeKey(int year, int month, int day) {
        return (year * 10000) + (month * 100) + day;
    }

    public static CalendarDay from(Calendar calendar) {
        if (calendar == null) {
            return null;
        }

        return of(CalendarUtils.getYear(calendar), CalendarUtils.getMonth(calendar), CalendarUtils.getDayOfMonth(calendar));
    }

    /**
     * clear() first zeroes the time fields, so the calendar ends up at midnight of this date.
     */
    public void applyTo(Calendar calendar) {
        calendar.clear();
        calendar.set(year, month, day);
    }

    public int getDay() {
        return day;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMonth() {
        return month;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CalendarDay.class == obj.getClass()) {
            CalendarDay other = (CalendarDay) obj;
            if (day == other.day && month == other.month && year == other.year) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int getYear() {
        return year;
    }

    @Override
    public int hashCode() {
        return computeKey(year, month, day);
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
    }
}
