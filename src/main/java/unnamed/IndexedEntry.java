package unnamed;

/** An indexed entry kept by ResourceCache. */
public class IndexedEntry {
}
