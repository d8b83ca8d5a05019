package unnamed;

// A row of the ad debug screen: a group of ad networks and the ones chosen.
public class DebugAdItem {
    private int viewType;
    private String title;
    private String summary;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
