/*
 * Singleton coroutine context with no elements: lookups find nothing, and folding returns the
 * initial value untouched.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * An empty coroutine context.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    /**
     * The only instance, since the constructor is private.
     */
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();


    private EmptyCoroutineContext() {
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }


    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // There are no elements, so operation is never invoked.
        return initial;
    }


    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Removing a key from an empty context leaves this same instance.
        return this;
    }


    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The empty context is the identity for plus, so the argument is returned as is.
        return context;
    }


    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public int hashCode() {
        // A fixed hash of 0 suits a single instance.
        return 0;
    }
}
