/*
 * Serializable description of one exercise as parsed from the exercise asset. A unit of "s" marks
 * it as timed; any other unit, including null, counts reps.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExerciseInfo implements Serializable {
    public int id;
    public String name;
    public String unit;
    public boolean eachSide;
    public String introduce;
    public String videoUrl;
    public List<Integer> relatedIds = new ArrayList<>();

    public boolean isTimed() {
        return "s".equals(unit);
    }
}
