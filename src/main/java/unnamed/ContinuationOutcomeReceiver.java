/*
 * Bridges Android's OutcomeReceiver callbacks into a Kotlin coroutine. The AtomicBoolean
 * superclass is the one-shot flag: whichever of onResult or onError first flips it from false to
 * true resumes the continuation, and any later call is dropped.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** Resumes a continuation, once, with the result or the error an OutcomeReceiver is given. */
final class ContinuationOutcomeReceiver<R, E extends Throwable> extends AtomicBoolean implements OutcomeReceiver<R, E> {
    private final Continuation<? super R> continuation;

    ContinuationOutcomeReceiver(Continuation<? super R> continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override
    public void onResult(R result) {
        if (compareAndSet(false, true)) {
            // A success is handed over as the raw value, which Kotlin's Result treats as a
            // successful result.
            continuation.resumeWith(result);
        }
    }

    @Override
    public void onError(E error) {
        if (compareAndSet(false, true)) {
            // createFailure wraps the error, so the coroutine resumes by throwing it.
            continuation.resumeWith(ResultKt.createFailure(error));
        }
    }
}
