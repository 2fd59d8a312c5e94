/*
 * Converts date strings typed as "dd.MM.yyyy HH:mm:ss" into colon, minute, date-only, time-only
 * and compact forms, and checks strings for validity and nearness. The converters share the static
 * formats but differ on bad input: the two colon converters and the minute converter use the
 * current time instead, while the others return an empty string.
 */
package app.ftp;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * These shared parsers are lenient by default, so out-of-range fields roll over instead of
     * failing; only isValidDateTime parses strictly.
     */
    public static DateFormat dateTimeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
    public static DateFormat dateMinuteFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
    public static DateFormat colonDateTimeFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault());
    public static DateFormat colonDateFormat = new SimpleDateFormat("yyyy:MM:dd", Locale.getDefault());
    public static DateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static DateFormat dotDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    // yyyy:MM:dd
    public static String toExifDate(String userDateString) {
        Date date;
        try {
            // A string that does not parse yields today's date, so the result is always a
            // well-formed date.
            date = dateTimeFormat.parse(userDateString);
        } catch (ParseException e) {
            date = new Date();
        }
        return colonDateFormat.format(date);
    }

    // yyyy:MM:dd HH:mm:ss
    public static String toExifDateTime(String userDateString) {
        Date date;
        try {
            date = dateTimeFormat.parse(userDateString);
        } catch (ParseException e) {
            date = new Date();  // Use current date time if parsing fails
        }
        return colonDateTimeFormat.format(date);
    }

    public static String isoToDotDate(String isoDate) {
        try {
            Date date = isoDateFormat.parse(isoDate);

            return dotDateFormat.format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    public static String toMinuteString(String userDateString) {
        Date date;
        try {
            date = dateTimeFormat.parse(userDateString);
        } catch (ParseException e) {
            date = Calendar.getInstance().getTime();
        }
        return dateMinuteFormat.format(date);
    }

    // dd.MM.yyyy
    public static String toDateOnly(String userDateString) {
        DateFormat userDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        try {
            // Because the full date-time pattern is used, a date given without a time fails and
            // returns an empty string.
            Date date = dateTimeFormat.parse(userDateString);
            return userDateFormat.format(date); // Format date to show only the date part
        } catch (Exception e) {
            return "";
        }
    }

    // HH:mm:ss
    public static String toTimeOnly(String userDateString) {
        DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        try {
            Date date = dateTimeFormat.parse(userDateString);
            return timeFormat.format(date); // Format date to show only the time part
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Drops the separators from the time part, so "09:05:07" becomes "090507".
     */
    public static String toCompactTime(String userDateString) {
        DateFormat timeFormat = new SimpleDateFormat("HHmmss", Locale.getDefault());
        try {
            Date date = dateTimeFormat.parse(userDateString);

            return timeFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A strict instance is built per call, so a day of 31 in month 02, which the lenient shared
     * formats would roll into March, is rejected here.
     */
    public static boolean isValidDateTime(String dateStr) {
        DateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
        try {
            sdf.setLenient(false); // Ensure strict parsing
            sdf.parse(dateStr);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean isRecentDate(String isoDate) {
        boolean recent = false;
        // Formatting today and parsing it back drops the time of day, so both dates compared below
        // fall on midnight.
        String todayISO = isoDateFormat.format(new Date());

        try {
            Date today = isoDateFormat.parse(todayISO);
            Date date = isoDateFormat.parse(isoDate);

            if (today != null && date != null) {
                // Only dates strictly after today pass; today itself and past dates give false.
                if (date.compareTo(today) > 0) {
                    // A date five days ahead gives a diff of five days, rounds to 5 and counts as
                    // recent; six days ahead rounds to 6 and does not.
                    long diff = date.getTime() - today.getTime();

                    // Rounded, so a week with a daylight saving change still counts whole days.
                    if (Math.round(diff / (1000.0 * 60 * 60 * 24)) < 6) {
                        recent = true;
                    }
                }
            }

            return recent;
        } catch (ParseException e) {
            return false;
        }
    }
}
