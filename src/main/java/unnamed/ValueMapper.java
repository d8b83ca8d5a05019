/*
 * Declares a mapping from an owning object and a Kotlin property to a value.
 */
package unnamed;

import kotlin.reflect.KProperty;

public interface ValueMapper<T, V> {
    V apply(T thisRef, KProperty<?> property);
}
