// Stand-in for MPAndroidChart (not served): the scrolling chart fork's limit line at a y value (MPAndroidChart's LimitLine, not served).
package com.github.mikephil.charting.components;

public class YLimitLine extends LimitLine {
    public YLimitLine(float value) {
        super(value);
    }
}
