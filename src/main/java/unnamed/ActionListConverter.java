package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A finished workout's actions as custom-plan entries (exercise id, reps or seconds, unit).
 */
public class ActionListConverter {

    public static List<ImageEntry> convert(List<WorkoutAction> actions) {
        List<ImageEntry> entries = new ArrayList<>();
        if (actions == null) {
            return entries;
        }
        for (WorkoutAction action : actions) {
            ImageEntry entry = new ImageEntry();
            entry.count = action.actionId;
            entry.width = action.time;
            entry.url = action.unit;
            entries.add(entry);
        }
        return entries;
    }
}
