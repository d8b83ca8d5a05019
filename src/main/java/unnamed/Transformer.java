/*
 * A single-method mapping from an element of type T to a result of type U.
 */
package unnamed;

public interface Transformer<T, U> {
    U apply(T element);
}
