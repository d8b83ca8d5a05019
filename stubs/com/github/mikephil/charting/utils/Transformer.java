// Stand-in for MPAndroidChart's Transformer (not served): chart values to pixels and back.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xVisible = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrix(float xMin, float xVisible, float yMin, float yRange) {
        this.xMin = xMin;
        this.xVisible = xVisible <= 0f ? 1f : xVisible;
        this.yMin = yMin;
        this.yRange = yRange <= 0f ? 1f : yRange;
    }

    public float getScaleX() {
        return viewPortHandler.contentWidth() / xVisible;
    }

    // pts holds x, y pairs of values; they are turned into pixels in place.
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = viewPortHandler.contentLeft() + (pts[i] - xMin) * getScaleX() + viewPortHandler.getTransX();
            pts[i + 1] = viewPortHandler.contentBottom() - (pts[i + 1] - yMin) / yRange * viewPortHandler.contentHeight();
        }
    }

    // The values at a pixel position.
    public MPPointD getValuesByTouchPoint(float x, float y) {
        return new MPPointD(xMin + (x - viewPortHandler.contentLeft() - viewPortHandler.getTransX()) / getScaleX(),
                yMin + (viewPortHandler.contentBottom() - y) / viewPortHandler.contentHeight() * yRange);
    }
}
