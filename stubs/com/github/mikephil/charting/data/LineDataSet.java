// Stand-in for MPAndroidChart's LineDataSet (not served): entries and how they are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;
import java.util.Locale;

public class LineDataSet {
    private final List<Entry> entries;
    private Locale locale = Locale.getDefault();
    private String valueSuffix = "";
    private int color = Color.BLUE;
    private float lineWidth = 1f;
    private int circleColor = Color.BLUE;
    private float circleSize = 3f;
    private boolean drawCircleHole = true;
    private int circleHoleColor = Color.WHITE;
    private boolean drawValues = true;
    private int valueTextColor = Color.BLACK;
    private boolean drawFilled;
    private int fillColor = Color.BLUE;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private ValueFormatter valueFormatter;

    /**
     * The label is dropped here, while the library keeps it as the set's name.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public List<Entry> getEntries() { return entries; }
    public void setLocale(Locale locale) { this.locale = locale; }
    public void setValueSuffix(String suffix) { valueSuffix = suffix; }
    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }
    /**
     * Stored as given, while the library clamps the width to 0.2 to 10 dp and converts it to
     * pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    public float getLineWidth() { return lineWidth; }
    public void setCircleColor(int color) { circleColor = color; }
    public int getCircleColor() { return circleColor; }
    public void setCircleSize(float size) { circleSize = size; }
    public float getCircleSize() { return circleSize; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setCircleHoleColor(int color) { circleHoleColor = color; }
    public int getCircleHoleColor() { return circleHoleColor; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setFillColor(int color) { fillColor = color; }
    public int getFillColor() { return fillColor; }
    // Values are drawn in the chart's text size, as straight lines, with no highlight: these change nothing.
    public void setValueTextSize(float size) { }
    public void setDrawCubic(boolean enabled) { }
    public void setDrawHighlightIndicators(boolean enabled) { }

    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }
    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    public String getFormattedValue(float value) {
        String text = valueFormatter != null ? valueFormatter.format(value) : String.format(locale, "%.1f", value);
        return text + valueSuffix;
    }
}
