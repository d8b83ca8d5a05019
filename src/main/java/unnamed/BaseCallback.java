package unnamed;

/** The base of the TaskCallbacks callbacks. */
public interface BaseCallback {
}
