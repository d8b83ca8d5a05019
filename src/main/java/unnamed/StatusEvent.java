/*
 * An empty event class that holds no data.
 */
package unnamed;

public class StatusEvent {
}
