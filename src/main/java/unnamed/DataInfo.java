/*
 * Mutable holder for a single double value.
 */
package unnamed;

public class DataInfo {
    public double value;

    public DataInfo(double value) {
        this.value = value;
    }
}
