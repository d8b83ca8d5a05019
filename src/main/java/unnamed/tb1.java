package unnamed;

/** A point of chart values. */
public class tb1 {
    public final double a;
    public final double b;

    public tb1(double a, double b) {
        this.a = a;
        this.b = b;
    }
}
