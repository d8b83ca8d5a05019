// Stand-in for MPAndroidChart's RadarChart (not served): the geometry its renderers draw by.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public class RadarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    /**
     * Fixed at 270 here, while the library's chart lets the rotation angle be set.
     */
    private final float rotationAngle = 270f;

    public RadarChart(Context context) {
        super(context);
        yAxis.calculate(0f, 1f);
    }

    public XAxis getXAxis() { return xAxis; }
    public float getRotationAngle() { return rotationAngle; }

    public float getSliceAngle() {
        return 360f / Math.max(1, xAxis.getValues().size());
    }

    public float getYRange() {
        return yAxis.getAxisRange();
    }

    // Pixels per unit of value from the centre outwards.
    public float getFactor() {
        return Math.min(getWidth(), getHeight()) / 2f / getYRange();
    }

    public PointF getCenterOffsets() {
        return new PointF(getWidth() / 2f, getHeight() / 2f);
    }
}
