package unnamed;

/** What a ViewRegistrable hands its views to. */
public interface ViewDelegate {
}
