/*
 * Turns an API timestamp into a Spanish relative time. It divides the elapsed seconds by fixed
 * unit lengths, from year down to minute, and names the first unit with a nonzero count.
 */
package helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class UtilsHelper {

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * A year is 365 days and a month 30 days.
     */
    private static final long[] UNIT_SECONDS = {31536000, 2592000, 86400, 3600, 60};
    private static final String[] UNIT_NAMES = {"año", "mes", "día", "hora", "minuto"};

    // An API date as the time since then, e.g. "hace 3 horas"; an unreadable date as it is.
    public static String getTimeAgo(String date) {
        try {
            // The date is parsed in the device's default time zone. A future date gives negative
            // seconds, so no unit matches and the result is "hace un momento".
            long seconds = (System.currentTimeMillis() - new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date).getTime()) / 1000;
            for (int i = 0; i < UNIT_SECONDS.length; i++) {
                long amount = seconds / UNIT_SECONDS[i];
                if (amount > 0)
                    return "hace " + amount + " " + UNIT_NAMES[i] + (amount == 1 ? "" : i == 1 ? "es" : "s");
            }
            return "hace un momento";
        } catch (ParseException e) {
            return date;
        }
    }
}
