package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/** The x axis of a chart: whether and how its labels are drawn, and their size. */
public class ChartXAxis {
    public boolean enabled = true;
    public boolean drawLabels = true;
    public Typeface typeface;
    public float textSize = 10f;
    public int textColor = Color.BLACK;
    public final List<String> labels = new ArrayList<>();
    public float labelWidth = 1f;
    public float labelHeight = 1f;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public List<String> getLabels() {
        return labels;
    }
}
