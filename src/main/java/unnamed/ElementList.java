/*
 * Growable list of ElementBase items, backed by an array that starts with 4 slots and doubles
 * whenever an add overflows it.
 */
package unnamed;

import java.util.Arrays;

public class ElementList extends ElementBase {

    protected ElementBase[] items = new ElementBase[4];

    protected int size = 0;

    public void add(ElementBase element) {
        size++;
        if (size > items.length) {
            items = Arrays.copyOf(items, items.length * 2);
        }
        items[size - 1] = element;
    }

    /**
     * Resets only the count; the array keeps its length and its old references until later adds
     * overwrite them.
     */
    public void clear() {
        size = 0;
    }

}
