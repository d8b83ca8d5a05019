package unnamed;

/** A call back with no argument that gives a result. */
public interface Callback<T> {
    T invoke();
}
