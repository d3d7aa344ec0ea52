/*
 * Checks SubtitleFormatter's date, time, timecode and location text against fixed inputs,
 * including empty patterns and a missing location.
 */
package app.camera.ui;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SubtitleFormatterTest {
    @Test
    public void formatsDateTimeTimecodeAndLocation() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence Calendar.MARCH rather than 3; any milliseconds
        // left from getInstance do not appear in these patterns.
        calendar.set(2024, Calendar.MARCH, 7, 9, 5, 3);
        Date date = calendar.getTime();
        assertEquals("2024/03/07", SubtitleFormatter.formatDate("yyyy/MM/dd", date));
        assertEquals("09:05:03", SubtitleFormatter.formatTime("HH:mm:ss", date));
        // An empty pattern gives empty text instead of failing.
        assertEquals("", SubtitleFormatter.formatDate("", date));
        assertEquals("", SubtitleFormatter.formatTime("", date));

        assertEquals("00:00:00,000", SubtitleFormatter.formatTimecode(0));
        assertEquals("00:00:59,999", SubtitleFormatter.formatTimecode(59999));
        // 3723004 ms is 1 h, 2 min, 3 s and 4 ms, written as hours:minutes:seconds,milliseconds.
        assertEquals("01:02:03,004", SubtitleFormatter.formatTimecode(3723004));
        // Hours neither wrap at 24 nor stop at two digits: 360000000 ms is 100 hours.
        assertEquals("100:00:00,000", SubtitleFormatter.formatTimecode(360000000L));

        SubtitleFormatter formatter = new SubtitleFormatter();
        Location location = new Location("gps");
        location.setLatitude(-33.8688);
        location.setLongitude(151.2093);
        assertEquals("", formatter.formatLocationText("%.5f, %.5f", false, null, false, 0));
        assertEquals("-33.86880, 151.20930", formatter.formatLocationText("%.5f, %.5f", true, location, false, 0));
        // A speed of 2.5 becomes 9.0 km/h, that is, metres per second times 3.6.
        assertEquals("9.0 km/h", formatter.formatLocationText("%.5f, %.5f", false, null, true, 2.5));
        // With both parts on, the coordinates come first and the speed follows after a comma and a
        // space.
        assertEquals("-33.86880, 151.20930, 9.0 km/h", formatter.formatLocationText("%.5f, %.5f", true, location, true, 2.5));
    }
}
