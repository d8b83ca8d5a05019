/*
 * Wraps a serializable list of items and answers its size and the item at a given position.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class ItemList implements Serializable {
    public final List<Item> items;

    public ItemList(List<Item> items) {
        this.items = items;
    }

    // true if it holds more than one item
    public boolean isMultiple() {
        return getCount() > 1;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns null when the list is null or empty. Otherwise it returns List.get, which throws for
     * any position outside 0 to size minus one.
     */
    public Item getItem(int position) {
        if (this.items != null && items.size() > 0) {
            return this.items.get(position);
        } else {
            return null;
        }
    }
}
