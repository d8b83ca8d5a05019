/*
 * Formats a double through NumberFormatter: 80.0 gives "80" and 72.55 gives "72.6".
 */
package unnamed;

public class NumberUtils {
    public static String format(double value) {
        return NumberFormatter.format(String.valueOf(value));
    }
}
