package unnamed;

/** Manages the sources streams are read from. */
public final class SourceManager {

    public interface Source {

        enum Type {
        }
    }
}
