package unnamed;

public final class ExceptionContext implements ExecutionContext {
   public final Throwable exception;
   private final ExecutionContext context;

   public ExceptionContext(Throwable exception, ExecutionContext context) {
      this.exception = exception;
      this.context = context;
   }

   @Override
   public <R> R fold(R initial, BinaryFunction<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
      return this.context.fold(initial, operation);
   }

   @Override
   public <E extends ExecutionContext.Element> E get(ExecutionContext.Key<E> key) {
      return this.context.get(key);
   }

   @Override
   public ExecutionContext minusKey(ExecutionContext.Key<?> key) {
      return this.context.minusKey(key);
   }

   @Override
   public ExecutionContext plus(ExecutionContext other) {
      return this.context.plus(other);
   }
}
