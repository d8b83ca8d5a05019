/*
 * An exercise tip with an id and text. Ids at or above 100 count as coach tips.
 */
package unnamed;

public class Exercise {
    public static final int COACH_TIP_BASE = 100;

    private final int id;
    private final String tip;

    public Exercise(int id, String tip) {
        this.id = id;
        this.tip = tip;
    }

    public static boolean isCoachTip(int id) {
        return id >= COACH_TIP_BASE;
    }

    public int getId() {
        return id;
    }

    public String getTip() {
        return tip;
    }

    /**
     * Returns the tip text, the same as getTip.
     */
    public String getTitle() {
        return tip;
    }
}
