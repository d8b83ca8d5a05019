package unnamed;

import com.google.android.gms.tasks.Task;

/** Hands the result of a successful task to the pending listener of an ExecutorCompletionListener. */
final class PendingRunnable implements Runnable {
    private final ExecutorCompletionListener owner;
    private final Task task;

    PendingRunnable(ExecutorCompletionListener owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        synchronized (ExecutorCompletionListener.getLock(owner)) {
            if (ExecutorCompletionListener.getPending(owner) != null) {
                ExecutorCompletionListener.getPending(owner).onSuccess(task.getResult());
            }
        }
    }
}
