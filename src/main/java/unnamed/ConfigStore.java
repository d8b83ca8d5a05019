package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps the listeners registered for config changes. */
public class ConfigStore {
    final List<ConfigListener> listeners = new ArrayList<>();

    public void register(ConfigListener listener) {
        listeners.add(listener);
    }
}
