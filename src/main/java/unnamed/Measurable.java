package unnamed;

/** A value with a range. */
public interface Measurable {
    int getMinValue();

    int getMaxValue();
}
