package unnamed;

// A placement's referring option, put into the extras of its click items (EventBuilder).
public class OptionsHolder {
    private final String value;

    public OptionsHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
