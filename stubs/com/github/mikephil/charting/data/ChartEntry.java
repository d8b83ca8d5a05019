// Stand-in for MPAndroidChart (not served): the scrolling chart fork's name for MPAndroidChart's Entry (not served).
package com.github.mikephil.charting.data;

public class ChartEntry extends Entry {
    public ChartEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
