package unnamed;

/** The configuration a ReaderState refers to. */
public final class ReaderConfig {
}
