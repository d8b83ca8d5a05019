package unnamed;

/** Where a ReaderState shows its content. */
public final class Display {
}
