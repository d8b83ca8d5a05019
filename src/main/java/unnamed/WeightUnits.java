package unnamed;

/**
 * A weight in pounds shown in the weight unit of the settings: 0 lb, 1 kg.
 */
public class WeightUnits {
    public static double convert(double pounds, int weightUnit) {
        return weightUnit == 1 ? pounds / UnitConverter.LB_PER_KG : pounds;
    }
}
