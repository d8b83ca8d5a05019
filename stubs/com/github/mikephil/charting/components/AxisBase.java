// Stand-in for MPAndroidChart (not served): the shared settings of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase {
    protected boolean enabled = true;
    protected boolean drawLabels = true;
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLimitLinesBehindData = false;
    protected int axisLineColor = Color.GRAY;
    protected float axisLineWidth = 1f;
    protected int gridColor = Color.LTGRAY;
    protected float gridLineWidth = 1f;
    protected int textColor = Color.BLACK;
    protected float textSize = 30f;
    protected float xOffset = 5f;
    protected float yOffset = 5f;
    protected Typeface typeface;
    protected List<LimitLine> limitLines = new ArrayList<>();

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public int getAxisLineColor() { return axisLineColor; }
    public void setAxisLineWidth(float width) { axisLineWidth = width; }
    public float getAxisLineWidth() { return axisLineWidth; }
    public void setGridColor(int color) { gridColor = color; }
    public int getGridColor() { return gridColor; }
    public void setGridLineWidth(float width) { gridLineWidth = width; }
    public float getGridLineWidth() { return gridLineWidth; }
    public void setTextColor(int color) { textColor = color; }
    public int getTextColor() { return textColor; }
    /**
     * Stores the size as given, in pixels, while the library clamps it to 6 to 24 dp and converts
     * it to pixels.
     */
    public void setTextSize(float size) { textSize = size; }
    public float getTextSize() { return textSize; }
    public void setTypeface(Typeface tf) { typeface = tf; }
    public Typeface getTypeface() { return typeface; }
    /**
     * Kept as given, while the library converts the offset from dp to pixels.
     */
    public void setXOffset(float offset) { xOffset = offset; }
    public float getXOffset() { return xOffset; }
    public float getYOffset() { return yOffset; }

    public void addLimitLine(LimitLine line) { limitLines.add(line); }
    public void removeAllLimitLines() { limitLines.clear(); }
    public List<LimitLine> getLimitLines() { return limitLines; }
    public void setDrawLimitLinesBehindData(boolean behind) { drawLimitLinesBehindData = behind; }
    public boolean isDrawLimitLinesBehindDataEnabled() { return drawLimitLinesBehindData; }
}
