package app.camera.ui;

import android.location.Location;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the text of the video subtitles: date, time, SRT timecodes and the location line.
 */
public class SubtitleFormatter {
    public final DecimalFormat speedFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));

    /**
     * The date as the SimpleDateFormat pattern format gives it; an empty pattern gives "".
     */
    public static String formatDate(String format, Date date) {
        return format(format, date);
    }

    /**
     * The time as the SimpleDateFormat pattern format gives it; an empty pattern gives "".
     */
    public static String formatTime(String format, Date date) {
        return format(format, date);
    }

    private static String format(String format, Date date) {
        if (format.length() == 0) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.US).format(date);
    }

    /**
     * SRT timecode HH:mm:ss,SSS of a time in milliseconds, e.g. 3723004 gives 01:02:03,004.
     */
    public static String formatTimecode(long millis) {
        long hours = millis / 3600000L;
        long minutes = (millis / 60000L) % 60L;
        long seconds = (millis / 1000L) % 60L;
        return String.format(Locale.US, "%02d:%02d:%02d,%03d", hours, minutes, seconds, millis % 1000L);
    }

    /**
     * The location as template formats latitude and longitude, then the speed (metres per second)
     * in km/h, joined by ", "; "" when neither is used.
     */
    public String formatLocationText(String template, boolean useLocation, Location location, boolean useSpeed, double speed) {
        String text = "";
        if (useLocation) {
            text = String.format(Locale.US, template, location.getLatitude(), location.getLongitude());
        }
        if (useSpeed) {
            if (text.length() > 0) {
                text = text + ", ";
            }
            text = text + speedFormat.format(speed * 3.6) + " km/h";
        }
        return text;
    }
}
