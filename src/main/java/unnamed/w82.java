package unnamed;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

/** Measures for drawing charts. */
public final class w82 {

    public static int a(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
