/*
 * A text item whose content goes straight to BaseItem, adding nothing.
 */
package unnamed;

public class TextItem extends BaseItem {
    public TextItem(String content) {
        super(content);
    }

}
