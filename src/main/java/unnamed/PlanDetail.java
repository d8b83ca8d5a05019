package unnamed;

import java.util.List;

/**
 * A saved plan's exercises as stored: id, reps or seconds, unit.
 */
public class PlanDetail {
    public List<ShortcutEntry> items;

    public void setItems(List<ShortcutEntry> items) {
        this.items = items;
    }
}
