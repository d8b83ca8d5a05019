/*
 * Holds an exercise id with a minimum and a maximum value, all as public mutable fields.
 */
package unnamed;

public class PlanExercise {
    public int exerciseId;
    public int minValue;
    public int maxValue;

    public PlanExercise(int exerciseId, int minValue, int maxValue) {
        this.exerciseId = exerciseId;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
