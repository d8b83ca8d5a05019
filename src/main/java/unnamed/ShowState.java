/*
 * Tracks the progress of a consent form in static flags, read through the static getters. The
 * private constructor means INSTANCE is the only listener object. Loading the form sets the loaded
 * flag. A status change clears both flags, runs the stored callback if one is set, then resets the
 * ConsentManager. An error resets the manager unless its message equals a StringDecoder value.
 */
package unnamed;

public final class ShowState implements ConsentListener {
    private static boolean loaded;
    private static Callback<VoidResult> callback;
    private static boolean failed;
    public static final ShowState INSTANCE=new ShowState();

    private ShowState() {}

    public static final boolean isLoaded() {
        return loaded;
    }

    public static final boolean isFailed() {
        return failed;
    }

    public static final void setCallback(Callback<VoidResult> newCallback) {
        callback = newCallback;
    }

    @Override
    public void onBeforeShow() {
        failed = true;
    }

    @Override
    public void onFormLoaded() {
        loaded = true;
    }

    @Override
    public void onError(String message) {
        failed = false;
        if (!EqualityUtils.areEqual(message, StringDecoder.decode("", ""))) {
            ConsentManager.getInstance().reset();
        }

    }

    @Override
    public void onStatusChanged(int code) {
        loaded = false;
        failed = false;
        // The callback is read into a local once, so the null check and the call use the same
        // reference even if setCallback runs in between.
        Callback<VoidResult> current = callback;
        if (current != null) {
            current.invoke();
        }

        ConsentManager.getInstance().reset();
    }
}
