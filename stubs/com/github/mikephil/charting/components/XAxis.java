// Stand-in for MPAndroidChart's XAxis (not served), with the fork's x limit lines.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED }

    private List<String> values = new ArrayList<>();
    private List<LimitLine> xLimitLines = new ArrayList<>();
    private XAxisPosition position = XAxisPosition.BOTTOM;
    private String noDataLabel = "";
    private int labelSpacing = 1;
    private int limitLineColor = 0xff888888;
    public int mLabelWidth = 1;
    public int mLabelHeight = 1;

    public void setValues(List<String> values) { this.values = values; }
    public List<String> getValues() { return values; }
    public void addXLimitLine(LimitLine line) { xLimitLines.add(line); }
    public void removeAllXLimitLines() { xLimitLines.clear(); }
    public List<LimitLine> getXLimitLines() { return xLimitLines; }
    public void setPosition(XAxisPosition position) { this.position = position; }
    public XAxisPosition getPosition() { return position; }
    public void setNoDataLabel(String label) { noDataLabel = label; }
    public String getNoDataLabel() { return noDataLabel; }
    public void setLabelSpacing(int spacing) { labelSpacing = Math.max(1, spacing); }
    public int getLabelSpacing() { return labelSpacing; }
    public void setLimitLineColor(int color) { limitLineColor = color; }
    public int getLimitLineColor() { return limitLineColor; }
}
