/*
 * Empty marker type that carries no data.
 */
package unnamed;

public class FinishEvent {
}
