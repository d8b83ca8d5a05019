package unnamed;

// An item of an ad's companion content: its kind and its text.
public class BaseItem {
    protected String type = "";
    protected String content = "";

    public BaseItem() {
    }

    public BaseItem(String content) {
        this.content = content;
    }
}
