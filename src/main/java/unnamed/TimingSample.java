/*
 * Mutable record of a timestamp, a count and a ratio in public fields, with no behavior.
 */
package unnamed;

public class TimingSample {
    public long timestamp;
    public int count;
    public double ratio;
}
