package unnamed;

/** Runs the pending work of an ExecutorCompletionListener, unless it was cleared. */
final class PendingRunnable implements Runnable {
    private final ExecutorCompletionListener owner;

    PendingRunnable(ExecutorCompletionListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (ExecutorCompletionListener.getLock(owner)) {
            if (ExecutorCompletionListener.getPending(owner) != null) {
                ExecutorCompletionListener.getPending(owner).run();
            }
        }
    }
}
