package unnamed;

/** The base of the values that have a range. */
public abstract class MeasureBase implements Measurable {
}
