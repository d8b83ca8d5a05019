/*
 * Adapts a Kotlin coroutine Continuation to the platform OutcomeReceiver callback, so an
 * asynchronous Android API can resume a suspended caller.
 */
package unnamed;

import android.os.OutcomeReceiver;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class OutcomeReceiverKt {
    public static final <R, E extends Throwable> OutcomeReceiver<R, E> asOutcomeReceiver(Continuation<? super R> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        return new ContinuationOutcomeReceiver<>(continuation);
    }
}
