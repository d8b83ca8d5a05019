/*
 * A BaseListModel of ListItem built with false passed to its constructor.
 */
package unnamed;

public final class TzListViewModel extends BaseListModel<ListItem> {
    public TzListViewModel() {
        super(false);
    }
}
