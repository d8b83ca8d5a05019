// Stand-in for MPAndroidChart's RadarChart (not served): a web of spokes, one per x label.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Utils;

public class RadarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rotationAngle = 270f;

    public RadarChart(Context context) {
        super(context);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(Color.GRAY);
        yAxis.calculate(0f, 1f);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getYAxis() { return yAxis; }
    public float getRotationAngle() { return rotationAngle; }
    public void setRotationAngle(float angle) { rotationAngle = angle % 360f; }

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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PointF center = getCenterOffsets();
        float radius = getYRange() * getFactor();
        for (int i = 0; i < xAxis.getValues().size(); i++) {
            PointF p = Utils.getPosition(center, radius, getSliceAngle() * i + rotationAngle);
            canvas.drawLine(center.x, center.y, p.x, p.y, webPaint);
        }
    }
}
