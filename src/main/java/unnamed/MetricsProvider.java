/*
 * Provider contract with a state Flow, a value, an enabled flag and a suspending fetch.
 * Defaults.fetchDefault ignores its provider and returns Unit at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface MetricsProvider {

	Flow getState();

	Double getValue();

	Boolean isEnabled();

	Object fetch(Continuation<? super Unit> continuation);

	public final class Defaults {

		public static Object fetchDefault(
				final MetricsProvider provider,
				Continuation<? super Unit> continuation) {
			return Unit.INSTANCE;
		}
	}

}
