/*
 * Fixed pair of an int and a double, stored as boxed values.
 */
package unnamed;

public class IntDoublePair {
    public final Integer first;
    public final Double second;

    public IntDoublePair(int first, double second) {
        this.first = first;
        this.second = second;
    }
}
