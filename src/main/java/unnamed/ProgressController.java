/*
 * Abstract base for a component that reports readiness and accepts a float progress. It also holds
 * an optional Kotlin Function0 callback that callers can set and read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ProgressController {
    public abstract boolean isReady();

    public abstract void setProgress(float progress);

    private Function0<Unit> callback;

    public final Function0<Unit> getCallback() {
        return callback;
    }

    public final void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }
}
