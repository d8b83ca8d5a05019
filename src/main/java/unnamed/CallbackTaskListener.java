/*
 * Listens for task completion and hands the work to its executor as a SafeCompleteTask built from
 * this listener and the task, so that work runs on the executor rather than on the completing
 * thread. The static accessors give that task the lock and the callback.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Runs its callback on its executor when a task completes. */
final class CallbackTaskListener implements CompletionListener {
    private final Executor executor;
    /**
     * A private object for each listener, reachable only through getLock.
     */
    private final Object lock = new Object();
    private final OnCompleteListener callback;

    CallbackTaskListener(Executor executor, OnCompleteListener callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task task) {
        executor.execute(new SafeCompleteTask(this, task));
    }

    static Object getLock(CallbackTaskListener listener) {
        return listener.lock;
    }

    static OnCompleteListener getCallback(CallbackTaskListener listener) {
        return listener.callback;
    }
}
