package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Draws a y axis of a chart; subclasses draw its labels, line, grid and limit lines. */
public abstract class gg2 {
    protected final dc2 a_4;
    protected final j42 d;
    protected final fg2 i;
    protected final Paint e = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint f = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint g = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint h = new Paint(Paint.ANTI_ALIAS_FLAG);

    public gg2(dc2 viewPortHandler, fg2 axis, j42 transformer) {
        this.a_4 = viewPortHandler;
        this.i = axis;
        this.d = transformer;
        this.e.setStyle(Paint.Style.STROKE);
        this.g.setStyle(Paint.Style.STROKE);
    }

    public abstract void c(float min, float max);

    // The axis entries: its label count of values spread evenly from min to max.
    protected void d(float min, float max) {
        int count = this.i.labelCount;
        this.i.t = count;
        this.i.s = new float[count];
        float step = count > 1 ? (max - min) / (count - 1) : 0f;
        for (int k = 0; k < count; k++) {
            this.i.s[k] = min + step * k;
        }
    }

    protected abstract void e(Canvas canvas, float fixedPosition, float[] positions, float offset);

    public abstract void f(Canvas canvas);

    public abstract void g(Canvas canvas);

    public abstract void h(Canvas canvas);

    public abstract void i(Canvas canvas);
}
