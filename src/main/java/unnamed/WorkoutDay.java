package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A day of a workout plan (or a custom workout): its kind, its place in the plan and its actions. */
public class WorkoutDay implements Serializable {
    public static final int TYPE_WORKOUT = 0;
    public static final int TYPE_REST = 1;
    public static final int TYPE_HEADER = 2;

    public int type;
    public int dayId;
    public int extra;
    public int levelId;
    public String title;
    public ArrayList<WorkoutAction> actions = new ArrayList<>();
}
