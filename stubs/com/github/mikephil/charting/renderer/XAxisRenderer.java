// Stand-in for MPAndroidChart's XAxisRenderer (not served): the x labels and the vertical limit lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        List<String> values = mXAxis.getValues();
        float[] pts = new float[2];
        // Labels go only below the content, even for BOTH_SIDED, while the library's renderer also
        // draws them above the content for that position.
        float y = mViewPortHandler.contentBottom() + Utils.calcTextHeight(mAxisLabelPaint, "A") + mXAxis.getYOffset();
        for (int i = 0; i < values.size(); i += mXAxis.getLabelSpacing()) {
            pts[0] = i;
            mTrans.pointValuesToPixel(pts);
            if (pts[0] >= mViewPortHandler.contentLeft() && pts[0] <= mViewPortHandler.contentRight()) {
                c.drawText(values.get(i), pts[0], y, mAxisLabelPaint);
            }
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
        float left = mViewPortHandler.contentLeft();
        float right = mViewPortHandler.contentRight();
        c.drawLine(left, mViewPortHandler.contentBottom(), right, mViewPortHandler.contentBottom(), mAxisLinePaint);
        if (mXAxis.getPosition() != XAxis.XAxisPosition.BOTTOM) {
            c.drawLine(left, mViewPortHandler.contentTop(), right, mViewPortHandler.contentTop(), mAxisLinePaint);
        }
    }

    // Vertical lines at their x index, each with its label at the top.
    public void renderLimitLines(Canvas c) {
        List<LimitLine> lines = new ArrayList<>(mXAxis.getLimitLines());
        lines.addAll(mXAxis.getXLimitLines());
        float[] pts = new float[2];
        for (LimitLine line : lines) {
            pts[0] = line.getLimit();
            mTrans.pointValuesToPixel(pts);
            if (pts[0] < mViewPortHandler.contentLeft() || pts[0] > mViewPortHandler.contentRight()) {
                continue;
            }
            mLimitLinePaint.setColor(line.getLineColor());
            mLimitLinePaint.setStrokeWidth(line.getLineWidth());
            mLimitLinePaint.setPathEffect(line.getDashPathEffect());
            c.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mLimitLinePaint);
            String label = line.getLabel();
            if (label != null && !label.isEmpty()) {
                mAxisLabelPaint.setColor(line.getTextColor());
                mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
                // The label is centred above the content in the axis text size, while the library
                // places it beside the line by its label position and in the line's own text size.
                c.drawText(label, pts[0], mViewPortHandler.contentTop() - mXAxis.getYOffset(), mAxisLabelPaint);
            }
        }
    }
}
