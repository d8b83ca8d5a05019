/*
 * An empty class that declares no fields or methods at all.
 */
package unnamed;

public class WeightChangedEvent {
}
