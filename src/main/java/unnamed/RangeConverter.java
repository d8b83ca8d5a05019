/*
 * Four linear maps in two inverse pairs; an input of exactly zero returns zero and is not mapped.
 */
package unnamed;

/**
 * Utility for converting between ranges.
 */
public class RangeConverter {

    public static double toRange25(final double value) {
        if (value != 0) {
            // Example: toRange25(10) = (10 - 8) * 3 + 25 = 31, and toRange8(31) returns 10.
            return (value - 8.0F) * 3.0F + 25;
        } else
            return 0.0F;
    }

    public static double toRange8(final double value) {
        if (value != 0) {
            return (value - 25.0F) / 3.0F + 8;
        } else
            return 0.0F;
    }

    public static double toRange30(final double value) {
        if (value != 0) {
            // Example: toRange30(194) = 30, and toRange194(30) = 194.
            return (value - 194.0F) / 3.62 + 30;
        } else
            return 0.0F;
    }

    public static double toRange194(final double value) {
        if (value != 0) {
            return (value - 30.0F) * 3.62 + 194;
        } else
            return 0.0F;
    }
}
