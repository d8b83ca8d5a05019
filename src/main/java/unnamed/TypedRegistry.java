/*
 * Self-typed registry whose addListener returns T, so calls can chain.
 */
package unnamed;

public interface TypedRegistry<T extends TypedRegistry<T>> {
        <U> T addListener(Class<U> type, Consumer<? super U> listener);
    }
