package unnamed;

// Something that describes itself for the ad layer's log.
public abstract class BaseInfo {

    public abstract String describe();

    // Blank details read as "-".
    public String format(String detail) {
        return detail == null || detail.isEmpty() ? "-" : detail;
    }
}
