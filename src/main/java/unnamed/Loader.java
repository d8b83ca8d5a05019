package unnamed;

/** The loader a ReaderState is given. */
public interface Loader {
}
