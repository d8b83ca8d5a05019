// Stand-in for MPAndroidChart's ViewPortHandler (not served): the content area and its horizontal scroll.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    private final RectF content = new RectF();
    // Horizontal scroll of the drawn values, in pixels (0 or less).
    private float transX;
    private float minTransX;

    public void setChartDimens(float width, float height, float left, float top, float right, float bottom) {
        content.set(left, top, width - right, height - bottom);
    }

    public float contentLeft() { return content.left; }
    public float contentRight() { return content.right; }
    public float contentTop() { return content.top; }
    public float contentBottom() { return content.bottom; }
    public float contentWidth() { return content.width(); }
    public float contentHeight() { return content.height(); }
    public float getTransX() { return transX; }

    public void setMinTransX(float min) {
        minTransX = Math.min(0f, min);
        setTransX(transX);
    }

    // Returns false where the wanted scroll went past either end and was held there.
    public boolean setTransX(float x) {
        float held = Math.max(minTransX, Math.min(0f, x));
        transX = held;
        return held == x;
    }

    public boolean isAtStart() { return transX >= 0f; }
    // All x values are shown where there is nothing to scroll.
    public boolean isFullyZoomedOutX() { return minTransX >= 0f; }
    public boolean isAtEnd() { return transX <= minTransX; }

    // Scrolls so that the pixel position pts[0] comes to the middle of the content.
    public void centerViewPort(float[] pts, View view) {
        setTransX(transX + content.centerX() - pts[0]);
        view.invalidate();
    }
}
