package unnamed;

/**
 * A week's title in the history; the next page goes on counting into the last one.
 */
public class FooterItem extends HistoryItem {
    public long weekStart;
    public int count;

    public FooterItem() {
        setViewType(1);
    }
}
