package unnamed;

/** Takes in values of one type, registered in a TypedRegistry. */
public interface Consumer<T> {
}
