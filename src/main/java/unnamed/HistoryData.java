/*
 * Serializable holder for a count and a WorkoutDay list that starts empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryData implements Serializable {
    public int count;
    public ArrayList<WorkoutDay> entries;

    public HistoryData() {
        entries = new ArrayList<>();
    }
}
