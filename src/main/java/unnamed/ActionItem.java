/*
 * Defines a coroutine context element that carries a mutable enabled flag and is keyed by its own
 * Companion, so code holding a CoroutineContext can look it up with that key.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionItem extends AbstractCoroutineContextElement {

    public static final Companion Companion = new Companion(null);

    public boolean enabled;

    public ActionItem() {
        super(Companion);
    }

    public static final class Companion implements CoroutineContext.Key<ActionItem> {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
