package unnamed;

import java.math.BigDecimal;

public class NumberFormatter {
    /** A number as text with one decimal at most: "72.50" gives "72.5", "80.0" gives "80". */
    public static String format(String number) {
        try {
            return new BigDecimal(number.trim()).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
