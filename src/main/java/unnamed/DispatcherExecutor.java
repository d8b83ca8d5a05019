package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.concurrent.Executor;

/**
 * Executor that hands tasks to its dispatcher when a dispatch is needed and otherwise runs them in place.
 */
final class DispatcherExecutor implements Executor {
   public CoroutineDispatcher dispatcher;

   @Override
   public void execute(Runnable command) {
      CoroutineDispatcher dispatcher = this.dispatcher;
      EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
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
