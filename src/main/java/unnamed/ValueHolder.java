/*
 * Wraps an optional Measurable and forwards its min and max values, reporting 0 for both while no
 * value is set. Instances come only from the static factories because the constructor is private;
 * createDefault fixes the type parameter to MeasureValue.
 */
package unnamed;

public final class ValueHolder<T extends Measurable> extends MeasureBase {
    private T value;

    private ValueHolder() {
    }

    public static <T extends Measurable> ValueHolder<T> create() {
        return new ValueHolder<>();
    }

    public static ValueHolder<MeasureValue> createDefault() {
        return create();
    }

    @Override
    public int getMinValue() {
        T t = this.value;
        if (t == null) {
            return 0;
        }
        return t.getMinValue();
    }

    public T getValue() {
        return this.value;
    }

    public void setValue(T t) {
        this.value = t;
    }

    @Override
    public int getMaxValue() {
        T t = this.value;
        if (t == null) {
            return 0;
        }
        return t.getMaxValue();
    }
}
