// Stand-in for MPAndroidChart (not served): the scrolling chart fork's name for the data set the weight chart draws as a line
// (MPAndroidChart's LineDataSet, not served).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet extends LineDataSet {
    public BarDataSet(List<ChartEntry> entries, String label) {
        super(new ArrayList<Entry>(entries), label);
    }
}
