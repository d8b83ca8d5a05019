package unnamed;

/** An element that ElementList holds, and ElementList itself. */
public class ElementBase {
}
