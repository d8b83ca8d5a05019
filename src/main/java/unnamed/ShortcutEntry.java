/*
 * A mutable holder of an id, an order and a label, each with its own setter.
 */
package unnamed;

public class ShortcutEntry {
    public int id;
    public int order;
    public String label;

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
