// Stand-in for MPAndroidChart's YAxisRenderer (not served): the value labels, grid and limit lines of a y axis.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans);
        mYAxis = yAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public void computeAxis(float yMin, float yMax) {
        computeAxisValues(yMin, yMax);
    }

    // Evenly spaced label values from yMin to yMax.
    protected void computeAxisValues(float yMin, float yMax) {
        int count = mYAxis.getLabelCount();
        mYAxis.mEntryCount = count;
        mYAxis.mEntries = new float[count];
        // Splits the range into equal, unrounded steps, so 0 to 7 with 6 labels gives 0, 1.4, 2.8,
        // 4.2, 5.6 and 7, while the library rounds the step and may show another number of labels.
        float step = (yMax - yMin) / (count - 1);
        for (int i = 0; i < count; i++) {
            mYAxis.mEntries[i] = yMin + step * i;
        }
    }

    private float[] entryPositions() {
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            positions[i * 2 + 1] = mYAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        float x = mViewPortHandler.contentLeft() - mYAxis.getXOffset();
        drawYLabels(c, x, entryPositions(), Utils.calcTextHeight(mAxisLabelPaint, "A") / 2f);
    }

    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            if (!mYAxis.isDrawTopYLabelEntryEnabled() && i >= mYAxis.mEntryCount - 1) {
                return;
            }
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mYAxis.getAxisLineWidth());
        c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) {
            return;
        }
        mGridPaint.setColor(mYAxis.getGridColor());
        mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
        float[] positions = entryPositions();
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            c.drawLine(mViewPortHandler.contentLeft(), positions[i * 2 + 1],
                    mViewPortHandler.contentRight(), positions[i * 2 + 1], mGridPaint);
        }
    }

    public void renderLimitLines(Canvas c) {
        List<LimitLine> lines = mYAxis.getLimitLines();
        float[] pts = new float[2];
        Path path = new Path();
        for (LimitLine line : lines) {
            pts[1] = line.getLimit();
            mTrans.pointValuesToPixel(pts);
            path.reset();
            path.moveTo(mViewPortHandler.contentLeft(), pts[1]);
            path.lineTo(mViewPortHandler.contentRight(), pts[1]);
            mLimitLinePaint.setColor(line.getLineColor());
            mLimitLinePaint.setStrokeWidth(line.getLineWidth());
            mLimitLinePaint.setPathEffect(line.getDashPathEffect());
            // Only the line is drawn and any label set on it is not shown, while the library also
            // draws each y limit line's label beside it.
            c.drawPath(path, mLimitLinePaint);
        }
    }
}
