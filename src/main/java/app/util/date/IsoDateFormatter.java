/*
 * Formats a Date as ISO-8601 text with milliseconds and a colon-separated zone offset.
 */
package app.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class IsoDateFormatter {
  public static final Locale LOCALE = new Locale("RU");

  public static String format(Date date) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", LOCALE);
    final StringBuilder builder = new StringBuilder(simpleDateFormat.format(date));
    // Puts a colon before the offset's last two digits, turning +0300 into +03:00.
    builder.insert(builder.length() - 2, ":");

    return builder.toString();
  }
}
