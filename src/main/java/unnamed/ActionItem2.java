package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class ActionItem2 implements Serializable {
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
