/*
 * An empty event class with no fields of its own.
 */
package unnamed;

public class SettingsChangedEvent {
}
