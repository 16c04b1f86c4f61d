/*
 * Works with clock times held as strings: parsing "HH:MM" and "HH:MM:SS" to minutes or seconds,
 * comparing them and measuring gaps that may wrap past midnight. It also turns clock times into
 * epoch milliseconds and formats dates, durations and 12-hour times. The current-time helpers
 * format with zero-padded 24-hour patterns, so their output feeds toMinutes, toSeconds and the
 * wrap-around comparisons directly.
 */
package app.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Index 0 is blank so Calendar.DAY_OF_WEEK values, where Sunday is 1, can index the array
     * directly.
     */
    private static final String[] DAYS = new String[]{
            "", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"
    };

    /**
     * Zero-based like Calendar.MONTH, with January at index 0.
     */
    private static final String[] MONTHS = new String[]{
            "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"
    };

    /**
     * Get time (given today!) for the specified clock time string
     *
     * @param time     e.g. "12:50" / "00:05"
     * @param tomorrow if set to TRUE, tomorrow's datetime is returned
     * @return time in millis
     */
    public static long getTimeMillis(String time, boolean tomorrow) {
        Log.d("TimeUtil", "getTime: " + time);

        // Used only to format the log lines below.
        SimpleDateFormat dfNow = new SimpleDateFormat("yyyy-MM-dd HH:mm aa");

        Calendar cal = Calendar.getInstance();
        if (tomorrow) {
            // The day is added before the time fields are cleared, so the result is midnight of
            // tomorrow rather than midnight of today.
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        final long now = cal.getTimeInMillis();
        // Adds whole minutes past local midnight; "05:30" is 330 minutes, or 19,800,000 ms. The
        // int product peaks at 1439 × 60000, which fits in an int.
        long result = now + 60000 * toMinutes(time);

        Log.d("TimeUtil", "today: " + dfNow.format(new Date(now)).toString());
        Log.d("TimeUtil", "time : " + dfNow.format(new Date(result)).toString());

        return result;
    }

    /**
     * Get time (given today!) for the specified clock time string
     *
     * @param time e.g. "12:50" / "00:05"
     * @return time in millis
     */
    public static long getTimeMillisToday(String time) {
        return getTimeMillis(time, false);
    }

    public static String getDateKey() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        return format.format(new Date());
    }

    public static int toMinutes(String timeStr) {

        // Reads fixed digit positions, so only zero-padded "HH:MM" counts. For example, "13:45" is
        // 600 + 180 + 40 + 5 = 825. Any other length gives 0, and a non-digit throws
        // NumberFormatException.
        if (timeStr.length() == 5) {
            return 10 * 60 * Integer.parseInt(String.valueOf(timeStr.charAt(0)))
                    + 60 * Integer.parseInt(String.valueOf(timeStr.charAt(1)))
                    + 10 * Integer.parseInt(String.valueOf(timeStr.charAt(3)))
                    + Integer.parseInt(String.valueOf(timeStr.charAt(4)));

        } else {
            return 0;
        }
    }

    public static int minutesBetween(String time1, String time2) {
        if (time1 == null || time2 == null) {
            return 0;
        }

        // String comparison orders zero-padded times correctly, and a later start means the span
        // crosses midnight. For example, "23:50" to "00:10" gives 1439 - 1430 + 10 + 1 = 20.
        if (time1.compareTo(time2) > 0) {
            return toMinutes("23:59") - toMinutes(time1) + toMinutes(time2) + 1;
        } else {
            return toMinutes(time2) - toMinutes(time1);
        }
    }

    // true if time1 is later than time2; accepts "H:M", "H:MM", "HH:M" and "HH:MM"
    public static boolean isAfter(String time1, String time2) {
        int time1Length = time1.length();
        int curTimeHr, curTimeMin;
        int prayTimeHr, prayTimeMin;

        // Length 5 is "HH:MM" and 3 is "H:M". Any other length is read as 4 characters, where the
        // colon's position tells "HH:M" from "H:MM".
        if (time1Length == 5) {
            prayTimeHr = 10 * Integer.parseInt(String.valueOf(time1.charAt(0))) + Integer.parseInt(String.valueOf(time1.charAt(1))) + 0;
            prayTimeMin = 10 * Integer.parseInt(String.valueOf(time1.charAt(3))) + Integer.parseInt(String.valueOf(time1.charAt(4))) + 0;
        } else if (time1.length() == 3) {
            prayTimeHr = Integer.parseInt(String.valueOf(time1.charAt(0))) + 0;
            prayTimeMin = Integer.parseInt(String.valueOf(time1.charAt(2))) + 0;
        } else {
            if (time1.charAt(1) != ':') {
                prayTimeHr = 10 * Integer.parseInt(String.valueOf(time1.charAt(0))) + Integer.parseInt(String.valueOf(time1.charAt(1))) + 0;
                prayTimeMin = Integer.parseInt(String.valueOf(time1.charAt(3))) + 0;
            } else {
                prayTimeHr = Integer.parseInt(String.valueOf(time1.charAt(0))) + 0;
                prayTimeMin = 10 * Integer.parseInt(String.valueOf(time1.charAt(2))) + Integer.parseInt(String.valueOf(time1.charAt(3))) + 0;
            }
        }

        if (time2.length() == 5) {
            curTimeHr = 10 * Integer.parseInt(String.valueOf(time2.charAt(0))) + Integer.parseInt(String.valueOf(time2.charAt(1))) + 0;
            curTimeMin = 10 * Integer.parseInt(String.valueOf(time2.charAt(3))) + Integer.parseInt(String.valueOf(time2.charAt(4))) + 0;
        } else if (time2.length() == 3) {
            curTimeHr = Integer.parseInt(String.valueOf(time2.charAt(0))) + 0;
            curTimeMin = Integer.parseInt(String.valueOf(time2.charAt(2))) + 0;
        } else {
            if (time2.charAt(1) != ':') {
                curTimeMin = Integer.parseInt(String.valueOf(time2.charAt(3))) + 0;
                curTimeHr = 10 * Integer.parseInt(String.valueOf(time2.charAt(0))) + Integer.parseInt(String.valueOf(time2.charAt(1))) + 0;
            } else {
                curTimeHr = Integer.parseInt(String.valueOf(time2.charAt(0))) + 0;
                curTimeMin = 10 * Integer.parseInt(String.valueOf(time2.charAt(2))) + Integer.parseInt(String.valueOf(time2.charAt(3))) + 0;
            }
        }

        // Compares hours, then minutes. For example, "9:05" against "08:30" is true, and equal
        // times return false.
        return (prayTimeHr > curTimeHr)
                || ((prayTimeHr == curTimeHr) && (prayTimeMin > curTimeMin));
    }

    public static boolean isAfterOrSame(String time1, String time2, boolean sameOk) {
        // Sameness is string equality, so "9:05" and "09:05" count as different even though
        // isAfter treats them as the same time.
        return isAfter(time1, time2) || (sameOk && time1.equals(time2));
    }

    public static String getCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        return format.format(new Date());
    }

    /**
     * Format milliseconds as "mm:ss".
     */
    public static String formatMinutesSeconds(int millis) {
        int totalSeconds = millis / 1000;
        // The modulo drops whole hours. For example, 3,725,000 ms is 3725 s, which gives 2 minutes
        // and 5 seconds, formatted "02:05".
        int minutes = totalSeconds % 3600 / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    public static String formatDuration(int seconds) {
        int s = seconds % 3600;
        // Hours are not wrapped and are padded only below 10. For example, 3725 gives "01:02:05",
        // and 360000 gives "100:00:00".
        String hour = (seconds / 3600 >= 10 ? "" : "0") + (seconds / 3600);
        String minutes = (s / 60 >= 10 ? "" : "0") + (s / 60);
        String sec = (s % 60 >= 10 ? "" : "0") + (s % 60);
        return hour + ":" + minutes + ":" + sec;
    }

    /**
     * Convert 24h time to 12:00 AM/PM
     *
     * @param time 10:00
     * @return 10:00 AM
     */
    public static String to12Hour(String time) {
        String[] tokens = time.split(":");
        int hr = Integer.parseInt(tokens[0]);
        String daySession;
        // Midnight keeps hour 0, so "00:15" becomes "00:15 AM", while "13:05" becomes "01:05 PM".
        // The minutes token is copied as given.
        if (hr == 12) {
            daySession = " PM";
        } else if (hr > 12) {
            hr -= 12;
            daySession = " PM";
        } else {
            daySession = " AM";
        }
        return ((hr >= 10) ? (hr + "") : "0" + hr + "") + ":" + tokens[1] + daySession;
    }

    public static int toSeconds(String timeStr) {

        // Only zero-padded "HH:MM:SS" is parsed. For example, "01:02:05" is 3600 + 120 + 5 = 3725,
        // and any other length gives 0.
        if (timeStr.length() == 8) {
            return (10 * 3600 * Integer.parseInt(String.valueOf(timeStr.charAt(0)))
                    + 3600 * Integer.parseInt(String.valueOf(timeStr.charAt(1))))
                    + (10 * 60 * Integer.parseInt(String.valueOf(timeStr.charAt(3)))
                    + 60 * Integer.parseInt(String.valueOf(timeStr.charAt(4))))
                    + (10 * Integer.parseInt(String.valueOf(timeStr.charAt(6)))
                    + Integer.parseInt(String.valueOf(timeStr.charAt(7))));

        } else {
            return 0;
        }
    }

    public static int secondsBetween(String time1, String time2) {
        if (time1 == null || time2 == null) {
            return 0;
        }

        if (time1.compareTo(time2) > 0) {
            // Wraps past midnight like minutesBetween. For example, "23:59:50" to "00:00:10" gives
            // 86399 - 86390 + 10 + 1 = 20.
            return toSeconds("23:59:59") - toSeconds(time1) + toSeconds(time2) + 1;
        } else {
            return toSeconds(time2) - toSeconds(time1);
        }
    }

    public static String getCurrentTimeSeconds() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        return format.format(new Date());
    }

    public static String getTodayDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        return format.format(new Date());
    }

    public static String getTomorrowDateKey() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, +1); // get tomorrow

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        String dateStr = format.format(cal.getTime());
        return dateStr;
    }

    public static Date daysFromNow(int days) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The 1000L forces long arithmetic, so large day counts do not overflow int. Each day
        // counts as exactly 24 hours.
        final long timeMillisInFuture = currentTimeMillis + 1000L * 60 * 60 * 24 * days;
        final Date targetDate = new Date(timeMillisInFuture);
        return targetDate;
    }

    public static int secondsUntil(String azanTimeOfTheDay) {
        // Pads "HH:MM" with ":00" to match toSeconds. A time already past today wraps to tomorrow:
        // at "12:00:00", "11:00" gives 86399 - 43200 + 39600 + 1 = 82800.
        final String hhMmSs = azanTimeOfTheDay.length() == 5 ? (azanTimeOfTheDay + ":00") : azanTimeOfTheDay;
        final int seconds = TimeUtil.secondsBetween(TimeUtil.getCurrentTimeSeconds(), hhMmSs);
        return seconds;
    }

}
