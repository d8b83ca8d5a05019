// Stand-in for MPAndroidChart's XAxis (not served), with the fork's x limit lines.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM, BOTH_SIDED }

    private List<String> values = new ArrayList<>();
    private List<LimitLine> xLimitLines = new ArrayList<>();
    private XAxisPosition position = XAxisPosition.BOTTOM;
    private int labelSpacing = 1;
    // The widest and highest label, in pixels.
    public int mLabelWidth = 1;
    public int mLabelHeight = 1;

    public void setValues(List<String> values) { this.values = values; }
    public List<String> getValues() { return values; }
    public void addXLimitLine(LimitLine line) { xLimitLines.add(line); }
    public void removeAllXLimitLines() { xLimitLines.clear(); }
    public List<LimitLine> getXLimitLines() { return xLimitLines; }
    public void setPosition(XAxisPosition position) { this.position = position; }
    public XAxisPosition getPosition() { return position; }
    public void setLabelSpacing(int spacing) { labelSpacing = Math.max(1, spacing); }
    public int getLabelSpacing() { return labelSpacing; }
    // The chart draws its own no-data text, and each limit line has its colour: these change nothing.
    public void setNoDataLabel(String label) { }
    public void setLimitLineColor(int color) { }
}
