package unnamed;

/** The listener a ConfigObserver registers with its store. */
final class ConfigListener {
    final ConfigObserver observer;

    ConfigListener(ConfigObserver observer) {
        this.observer = observer;
    }
}
