/*
 * Chart-axis helpers: one spreads count + 1 evenly spaced values across a range, and the other
 * copies an array into a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AxisUtils {
    /** Up to count + 1 evenly spaced values from min to max. */
    public static double[] computeSteps(double min, double max, int count) {
        // A count of zero or less, or a range where max is not above min, gives only min.
        if (count <= 0 || max <= min) {
            return new double[]{min};
        }
        double[] steps = new double[count + 1];
        for (int i = 0; i <= count; i++) {
            // Example: min 0, max 10, count 4 gives 0, 2.5, 5, 7.5 and 10.
            steps[i] = min + (max - min) * i / count;
        }
        return steps;
    }

    public static List<Double> toList(double[] values) {
        List<Double> list = new ArrayList<>();
        for (double v : values) {
            list.add(v);
        }
        return list;
    }
}
