/*
 * Wraps a nested Callback interface that adds nothing to BaseCallback.
 */
package unnamed;

public interface TaskCallbacks {

    interface Callback extends BaseCallback {
    }
}
