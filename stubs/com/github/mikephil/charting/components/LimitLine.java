// Stand-in for MPAndroidChart's LimitLine (not served).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

public class LimitLine {
    public enum LimitLabelPosition { POS_LEFT, POS_RIGHT }

    private final float limit;
    private String label = "";
    private int lineColor = Color.RED;
    private int textColor = Color.BLACK;
    private float lineWidth = 1f;
    private DashPathEffect dashPathEffect;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public float getLimit() { return limit; }
    public void setLabel(String label) { this.label = label; }
    public String getLabel() { return label; }
    public void setLineColor(int color) { lineColor = color; }
    public int getLineColor() { return lineColor; }
    public void setTextColor(int color) { textColor = color; }
    public int getTextColor() { return textColor; }
    public void setLineWidth(float width) { lineWidth = width; }
    public float getLineWidth() { return lineWidth; }
    // A label is drawn in the default size and style, on the right.
    public float getTextSize() { return 13f; }
    public Paint.Style getTextStyle() { return Paint.Style.FILL_AND_STROKE; }
    public LimitLabelPosition getLabelPosition() { return LimitLabelPosition.POS_RIGHT; }

    /**
     * Takes no arguments and always uses 10-pixel dashes and gaps, while the library's version
     * takes the dash length, gap and phase.
     */
    public void enableDashedLine() {
        dashPathEffect = new DashPathEffect(new float[]{10f, 10f}, 0f);
    }

    public DashPathEffect getDashPathEffect() { return dashPathEffect; }
}
