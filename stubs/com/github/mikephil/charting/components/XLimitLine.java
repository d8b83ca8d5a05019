// Stand-in for MPAndroidChart (not served): the scrolling chart fork's limit line at an x index (MPAndroidChart's LimitLine, not served).
package com.github.mikephil.charting.components;

public class XLimitLine extends LimitLine {
    public XLimitLine(int xIndex) {
        super(xIndex);
    }
}
