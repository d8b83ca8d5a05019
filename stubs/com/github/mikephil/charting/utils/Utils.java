// Stand-in for MPAndroidChart's Utils (not served): the few measures the renderers use.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    // The point at the given distance from the centre, at the given angle in degrees.
    public static PointF getPosition(PointF center, float dist, float angle) {
        double radians = Math.toRadians(angle);
        return new PointF((float) (center.x + dist * Math.cos(radians)), (float) (center.y + dist * Math.sin(radians)));
    }
}
