/*
 * Holds one reusable zero-length array of Unit continuations.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Shared empty array.
 */
public final class EmptyArrays {
    public static final Continuation<Unit>[] EMPTY_LISTENERS = new Continuation[0];
}
