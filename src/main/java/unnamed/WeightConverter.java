/*
 * Static helpers: one multiplies kilograms by UnitConverter.LB_PER_KG to get pounds, the other
 * rounds a double to two decimals, half up.
 */
package unnamed;

import java.math.BigDecimal;

public class WeightConverter {
    /** Kilograms to pounds. */
    public static double convert(double kg) {
        return kg * UnitConverter.LB_PER_KG;
    }

    public static double normalize(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
