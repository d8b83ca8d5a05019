/*
 * Callback that receives a single boolean outcome of an operation.
 */
package unnamed;

public interface ResultCallback {

    void onResult(boolean result);
}
