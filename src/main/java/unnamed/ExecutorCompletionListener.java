/*
 * Task completion listener that runs deferred work on a given executor. onComplete ignores
 * unsuccessful tasks and, under the shared lock, returns early once pending is null; otherwise it
 * submits a PendingRunnable built from this listener. The static accessors let other package code
 * reach the same pending work and lock.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

final class ExecutorCompletionListener implements CompletionListener {
   private final Executor executor;
   private final Object lock = new Object();
   private Runnable pending;

   public ExecutorCompletionListener(Executor executor, Runnable pending) {
      this.executor = executor;
      this.pending = pending;
   }

   // runs the pending work on the executor once the task succeeded
   @Override
   public final void onComplete(Task task) {
      if (task.isSuccessful()) {
         synchronized (this.lock) {
            if (this.pending == null) {
               return;
            }
         }
         this.executor.execute(new PendingRunnable(this));
      }
   }

   static Runnable getPending(ExecutorCompletionListener listener) {
      return listener.pending;
   }

   static Object getLock(ExecutorCompletionListener listener) {
      return listener.lock;
   }
}
