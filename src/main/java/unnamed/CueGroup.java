package unnamed;

/** The cues shown at one time, as reported to analytics listeners. */
public final class CueGroup {
}
