/*
 * Declares no fields or methods and holds no state.
 */
package unnamed;

public class InterstitialRequest {
}
