/*
 * Formats a second count for display by delegating to TextFormatter.
 */
package unnamed;

public class CountFormatter {

    /** Seconds as mm:ss. */
    public static String format(int seconds) {
        return TextFormatter.formatDuration(seconds);
    }
}
