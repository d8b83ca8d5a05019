/*
 * An empty event class that holds no data of its own.
 */
package unnamed;

public class SettingsEvent {
}
