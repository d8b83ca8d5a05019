/*
 * Keeps a set of config values and, during construction, registers on the given store a
 * ConfigListener built with itself; package code reads the values through the static getValues.
 */
package unnamed;

import config.ConfigValues;

public final class ConfigObserver {

    private final ConfigValues values;

    private final ConfigStore configStore;

    private final ConfigListener listener;

    static ConfigValues getValues(ConfigObserver observer) {
        return observer.values;
    }

    public ConfigObserver(ConfigStore configStore, ConfigValues values) {
        this.values = values;
        this.configStore = configStore;
        this.listener = new ConfigListener(this);
        configStore.register(this.listener);
    }

}
