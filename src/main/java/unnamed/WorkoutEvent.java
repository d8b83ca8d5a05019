/*
 * An empty class; it declares no fields or methods whatever.
 */
package unnamed;

public class WorkoutEvent {
}
