/*
 * Holds a minimum and a maximum that are set once in the constructor and never change. The getters
 * return them as given, so a range built as (40, 150) reads back as 40 and 150.
 */
package unnamed;

/** A fixed range. */
public final class MeasureValue implements Measurable {
    private final int minValue;
    private final int maxValue;

    public MeasureValue(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getMinValue() {
        return minValue;
    }

    @Override
    public int getMaxValue() {
        return maxValue;
    }
}
