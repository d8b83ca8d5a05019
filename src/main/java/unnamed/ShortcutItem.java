package unnamed;

/**
 * An exercise as the plan picker lists it: id, name, unit and the body parts it trains.
 */
public class ShortcutItem {
    public int id;
    public String title;
    public String url;
    public int[] types = new int[0];

    public boolean matchesType(int type) {
        for (int t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }
}
