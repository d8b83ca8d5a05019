/*
 * Delivers a completed Task to the owner's callback while holding the owner's lock. The callback
 * is read under that lock, so if it is null when the task runs, nothing is called.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

final class SafeCompleteTask implements Runnable {
    final CallbackTaskListener owner;

    SafeCompleteTask(CallbackTaskListener owner, Task result) {
        this.owner = owner;
        this.result = result;
    }
    final Task result;

    @Override // java.lang.Runnable
    public final void run() {
        // The null check and the call share one synchronized block, so both see the same callback
        // state.
        synchronized (CallbackTaskListener.getLock(this.owner)) {
            if (CallbackTaskListener.getCallback(this.owner) != null) {
                CallbackTaskListener.getCallback(this.owner).onComplete(this.result);
            }
        }
    }
}
