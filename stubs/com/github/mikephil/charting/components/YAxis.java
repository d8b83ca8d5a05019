// Stand-in for MPAndroidChart's YAxis (not served).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private ValueFormatter valueFormatter;
    private float axisMax = Float.NaN;
    private float axisMin = Float.NaN;
    private boolean startAtZero = true;
    private boolean drawTopYLabelEntry = true;
    private int labelCount = 6;
    public float[] mEntries = new float[0];
    public int mEntryCount;
    public float mAxisMaximum;
    public float mAxisMinimum;

    // Labels are always drawn outside the chart, and the chart's axes on the left, not inverted.
    public void setPosition(YAxisLabelPosition position) { }
    public YAxisLabelPosition getLabelPosition() { return YAxisLabelPosition.OUTSIDE_CHART; }
    public AxisDependency getAxisDependency() { return AxisDependency.LEFT; }
    public boolean isInverted() { return false; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public void setAxisMaxValue(float max) { axisMax = max; }
    public void setAxisMinValue(float min) { axisMin = min; }
    public void setStartAtZero(boolean startAtZero) { this.startAtZero = startAtZero; }
    /**
     * Only a lower bound here, while the library also caps the count at 25.
     */
    public void setLabelCount(int count) { labelCount = Math.max(2, count); }
    public int getLabelCount() { return labelCount; }
    public void setDrawTopYLabelEntry(boolean enabled) { drawTopYLabelEntry = enabled; }
    public boolean isDrawTopYLabelEntryEnabled() { return drawTopYLabelEntry; }

    // Sets the shown range from the data's range where no bound was given.
    public void calculate(float dataMin, float dataMax) {
        float min = Float.isNaN(axisMin) ? (startAtZero ? Math.min(0f, dataMin) : dataMin) : axisMin;
        float max = Float.isNaN(axisMax) ? dataMax : axisMax;
        if (max <= min) {
            max = min + 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    public float getAxisRange() {
        return mAxisMaximum - mAxisMinimum;
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        float value = mEntries[index];
        // Without a formatter the raw float text is used, such as 2.0, while the library falls
        // back to its default formatter.
        return valueFormatter != null ? valueFormatter.format(value) : String.valueOf(value);
    }
}
