/*
 * A mutable static millisecond value shared across the process; it starts at zero.
 */
package unnamed;

public class EntryTimestamp {
    public static long lastEntryMillis;
}
