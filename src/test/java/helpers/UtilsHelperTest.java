/*
 * Checks getTimeAgo on a time the given number of seconds in the past. The time is formatted in
 * DATE_FORMAT and parsed back, and each case stays far from a unit boundary, so test run time
 * cannot change it.
 */
package helpers;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class UtilsHelperTest {

    private static String timeAgo(long seconds) {
        Date date = new Date(System.currentTimeMillis() - seconds * 1000);
        return UtilsHelper.getTimeAgo(new SimpleDateFormat(UtilsHelper.DATE_FORMAT, Locale.US).format(date));
    }

    @Test
    public void getTimeAgoNamesTheLargestWholeUnit() {
        assertEquals("hace un momento", timeAgo(30));
        assertEquals("hace 1 minuto", timeAgo(90));
        assertEquals("hace 3 horas", timeAgo(3 * 3600 + 10));
        // 95 days divided by 30-day months gives 3.
        assertEquals("hace 3 meses", timeAgo(95 * 86400));
        assertEquals("sin fecha", UtilsHelper.getTimeAgo("sin fecha"));
    }
}
