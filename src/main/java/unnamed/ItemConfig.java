/*
 * Mutable holder for a BaseItem whose type is set to "companion" when it is built. Instances come
 * only from create(), and callers fill in size, position and text fields through setters.
 */
package unnamed;

public class ItemConfig extends BaseItem {
    private int width;
    private int height;
    private int left;
    private int top;
    /**
     * Of the string fields, only label and hint can be read back here.
     */
    private String label;
    private String tooltip;
    private String hint;
    private String iconName;
    private String extra;
    private String badge;

    /**
     * Private, so create() is the only way to get an instance; type is inherited from BaseItem.
     */
    private ItemConfig() {
        this.type = "companion";
    }

    public static ItemConfig create() {
        return new ItemConfig();
    }

    public String getHint() {
        return hint;
    }

    public String getLabel() {
        return label;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
