package unnamed;

import android.os.OutcomeReceiver;

public final class OutcomeReceiverKt {
    public static final <R, E extends Throwable> OutcomeReceiver<R, E> asOutcomeReceiver(Continuation<? super R> continuation) {
        NullChecks.checkNotNullParameter(continuation, "<this>");
        return new ContinuationOutcomeReceiver<>(continuation);
    }
}
