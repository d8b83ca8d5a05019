package unnamed;

/**
 * Shared empty array.
 */
public final class EmptyArrays {
    public static final Continuation<Unit>[] EMPTY_LISTENERS = new Continuation[0];
}
