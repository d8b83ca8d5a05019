// Stand-in for MPAndroidChart's CombinedData (not served): x labels and the line data.
package com.github.mikephil.charting.data;

import java.util.List;

public class CombinedData {
    private final List<String> xVals;
    private LineData lineData;

    public CombinedData(List<String> xVals) {
        this.xVals = xVals;
    }

    /**
     * Only line data is held here, while the library's combined data also takes bar, scatter,
     * candle and bubble data.
     */
    public void setData(LineData data) { lineData = data; }
    public LineData getLineData() { return lineData; }
    public int getXValCount() { return xVals == null ? 0 : xVals.size(); }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        if (lineData != null) for (LineDataSet set : lineData.getDataSets()) for (Entry e : set.getEntries()) min = Math.min(min, e.getVal());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        if (lineData != null) for (LineDataSet set : lineData.getDataSets()) for (Entry e : set.getEntries()) max = Math.max(max, e.getVal());
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
