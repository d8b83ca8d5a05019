package config;

/** The values a ConfigObserver watches. */
public final class ConfigValues {
}
