package unnamed;

public abstract class ProgressController {
    public abstract boolean isReady();

    public abstract void setProgress(float progress);

    private Action<VoidResult> callback;

    public final Action<VoidResult> getCallback() {
        return callback;
    }

    public final void setCallback(Action<VoidResult> callback) {
        this.callback = callback;
    }
}
