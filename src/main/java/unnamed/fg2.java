package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/** A y axis of a chart: its side, its look, its limit lines and the entries its labels show. */
public class fg2 {
    public enum a { LEFT, RIGHT }

    public enum b { OUTSIDE_CHART, INSIDE_CHART }

    public int t;
    public float[] s = new float[0];
    public int labelCount = 6;
    public a dependency = a.LEFT;
    public b labelPosition = b.OUTSIDE_CHART;
    public boolean enabled = true;
    public boolean drawLabels = true;
    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    public boolean drawTopYLabelEntry = true;
    public boolean inverted;
    public int textColor = Color.BLACK;
    public float textSize = 10f;
    public Typeface typeface;
    public float yOffset = 5f;
    public int axisLineColor = Color.GRAY;
    public float axisLineWidth = 1f;
    public int gridColor = Color.GRAY;
    public float gridLineWidth = 1f;
    public final List<wr0> limitLines = new ArrayList<>();

    public String J(int index) {
        return index < 0 || index >= s.length ? "" : String.valueOf(s[index]);
    }

    public boolean T() {
        return drawTopYLabelEntry;
    }

    public boolean U() {
        return inverted;
    }

    public a G() {
        return dependency;
    }

    public b L() {
        return labelPosition;
    }

    public int a() {
        return textColor;
    }

    public float b() {
        return textSize;
    }

    public Typeface c() {
        return typeface;
    }

    public float e() {
        return yOffset;
    }

    public boolean f() {
        return enabled;
    }

    public int m() {
        return axisLineColor;
    }

    public float n() {
        return axisLineWidth;
    }

    public int o() {
        return gridColor;
    }

    public float q() {
        return gridLineWidth;
    }

    public List<wr0> r() {
        return limitLines;
    }

    public boolean t() {
        return drawAxisLine;
    }

    public boolean u() {
        return drawGridLines;
    }

    public boolean v() {
        return drawLabels;
    }
}
