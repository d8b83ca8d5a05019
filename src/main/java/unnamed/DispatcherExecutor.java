package unnamed;

import java.util.concurrent.Executor;

/**
 * Executor that hands tasks to its dispatcher when a dispatch is needed and otherwise runs them in place.
 */
final class DispatcherExecutor implements Executor {
   public TaskDispatcher dispatcher;

   @Override
   public void execute(Runnable command) {
      TaskDispatcher dispatcher = this.dispatcher;
      EmptyTaskContext context = EmptyTaskContext.INSTANCE;
      if (dispatcher.isDispatchNeeded(context)) {
         this.dispatcher.dispatch(context, command);
      } else {
         command.run();
      }

   }

   @Override
   public String toString() {
      return this.dispatcher.toString();
   }
}
