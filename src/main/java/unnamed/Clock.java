package unnamed;

/** A source of the time elapsed since boot. */
public interface Clock {
    long getElapsedRealtime();
}
