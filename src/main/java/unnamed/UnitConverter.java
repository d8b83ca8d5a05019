package unnamed;

import java.math.BigDecimal;

/**
 * Weights are kept in pounds and heights in centimetres. A weight unit here is 0 for kg and 1 for
 * lb; a height unit is 3 for feet and inches, anything else centimetres.
 */
public class UnitConverter {
    public static final double LB_PER_KG = 2.2046226218488;

    public static double fromBaseUnit(double pounds, int unit) {
        return unit == 0 ? pounds / LB_PER_KG : pounds;
    }

    public static double toBaseUnit(double value, int unit) {
        return unit == 0 ? value * LB_PER_KG : value;
    }

    /** The height in centimetres, or in inches for unit 3. */
    public static double convert(double cm, int unit) {
        return unit == 3 ? cm / 2.54 : cm;
    }

    /** Feet and inches, the inches to one decimal. */
    public static IntDoublePair split(double inches) {
        double tenths = Math.round(inches * 10);
        int feet = (int) (tenths / 120);
        return new IntDoublePair(feet, (tenths - feet * 120) / 10);
    }

    public static String format(int decimals, double value) {
        return new BigDecimal(value).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
