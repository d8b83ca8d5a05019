/*
 * Single-method callback that receives an Event; it can be written as a lambda.
 */
package unnamed;

public interface OnEventListener {
    void onEvent(Event event);
}
