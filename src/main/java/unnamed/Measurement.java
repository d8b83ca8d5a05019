/*
 * Plain mutable holder that pairs a duration in microseconds with an index and a scale factor.
 */
package unnamed;

public class Measurement {

    public long durationUs;
    public int index;
    public double scale;
}
