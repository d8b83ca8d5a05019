package unnamed;

import android.content.Context;

public class CalorieUtils {
    private static final double MET = 8.0;
    private static final double DEFAULT_WEIGHT_KG = 60.0;

    /** Calories burned in the time worked: MET x body weight (kg) x hours. */
    public static double calculate(Context context, long workTimeMs, int plannedSeconds) {
        double weight = Prefs.getWeight(context) / UnitConverter.LB_PER_KG;
        if (weight <= 0) {
            weight = DEFAULT_WEIGHT_KG;
        }
        return MET * weight * (workTimeMs / 1000.0) / 3600.0;
    }
}
