package unnamed;

import android.graphics.RectF;

/** The content area of a chart, and how far it is zoomed in along x. */
public class dc2 {
    public final RectF content = new RectF();
    public float scaleX = 1f;

    public float b() {
        return content.bottom;
    }

    public float c() {
        return content.height();
    }

    public float d() {
        return content.left;
    }

    public float e() {
        return content.right;
    }

    public float f() {
        return content.top;
    }

    public boolean s() {
        return scaleX <= 1f;
    }
}
