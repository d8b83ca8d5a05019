package unnamed;

// An entry of a mediation list: the adapter class that loads it, where it came from, its unit.
public class AdItem {
    private final String className;
    private final String from;
    private final AdConfig config;

    public AdItem(String className, String from, AdConfig config) {
        this.className = className;
        this.from = from;
        this.config = config;
    }

    public String getClassName() {
        return className;
    }

    public String getFrom() {
        return from;
    }

    public AdConfig getConfig() {
        return config;
    }
}
