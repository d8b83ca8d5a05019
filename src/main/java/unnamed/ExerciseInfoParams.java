/*
 * Serializable carrier filled through setters. getTime and getType return count and unit under
 * other names.
 */
package unnamed;

import java.io.Serializable;

/**
 * One plan entry handed to CPExerciseInfoActivity: exercise id, reps or seconds, unit, name.
 */
public class ExerciseInfoParams implements Serializable {
    private int id;
    private int count;
    private String unit;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * This is reps, not seconds, when the unit is not "s".
     */
    public int getTime() {
        return count;
    }

    public String getType() {
        return unit;
    }
}
