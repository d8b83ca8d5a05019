package unnamed;

/** The tracks of the current playback, as reported to analytics listeners. */
public final class Tracks {
}
