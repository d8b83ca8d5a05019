package unnamed;

/** A store of switchable settings, named by key. */
public final class SettingsStore {

    public interface Key {
    }
}
