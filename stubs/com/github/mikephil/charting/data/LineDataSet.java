// Stand-in for MPAndroidChart's LineDataSet (not served): entries and how they are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;
import java.util.Locale;

public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private Locale locale = Locale.getDefault();
    private String valueSuffix = "";
    private int color = Color.BLUE;
    private float lineWidth = 1f;
    private int circleColor = Color.BLUE;
    private float circleSize = 3f;
    private boolean drawCircleHole = true;
    private int circleHoleColor = Color.WHITE;
    private boolean drawValues = true;
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;
    private boolean drawCubic;
    private boolean drawFilled;
    private int fillColor = Color.BLUE;
    private boolean drawHighlightIndicators = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private ValueFormatter valueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() { return entries; }
    public String getLabel() { return label; }
    public void setLocale(Locale locale) { this.locale = locale; }
    public void setValueSuffix(String suffix) { valueSuffix = suffix; }
    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }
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
    public void setValueTextSize(float size) { valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }
    public void setDrawCubic(boolean enabled) { drawCubic = enabled; }
    public boolean isDrawCubicEnabled() { return drawCubic; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setFillColor(int color) { fillColor = color; }
    public int getFillColor() { return fillColor; }
    public void setDrawHighlightIndicators(boolean enabled) { drawHighlightIndicators = enabled; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }
    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    public String getFormattedValue(float value) {
        String text = valueFormatter != null ? valueFormatter.format(value) : String.format(locale, "%.1f", value);
        return text + valueSuffix;
    }
}
