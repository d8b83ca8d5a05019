/*
 * CoroutineContext wrapper that also carries a Throwable. fold, get, minusKey and plus all forward
 * to the wrapped context, so the exception is not one of its elements, and plus and minusKey
 * return the wrapped context's results, which no longer carry the exception.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
   public final Throwable exception;
   private final CoroutineContext context;

   public ExceptionContext(Throwable exception, CoroutineContext context) {
      this.exception = exception;
      this.context = context;
   }

   @Override
   public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      return this.context.fold(initial, operation);
   }

   @Override
   public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      return this.context.get(key);
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      return this.context.minusKey(key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext other) {
      return this.context.plus(other);
   }
}
