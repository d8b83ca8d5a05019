/*
 * Draws the value axis of a horizontal bar chart, where values run left to right, as a subclass of
 * the chart library's YAxisRenderer. Axis values become x pixel positions. Labels, the axis line,
 * grid lines and limit lines are laid across the content width. computeAxis takes the visible
 * value range from the left and right content edges. renderAxisLabels converts the entries to
 * pixels and hands them to drawYLabels, which writes them along one horizontal edge.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class YAxisRendererHorizontalBarChart extends YAxisRenderer {

    public YAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, YAxis axis, Transformer transformer) {
        super(viewPortHandler, axis, transformer);
        // Limit line labels are drawn at the line's x plus its width, so left alignment makes them
        // start there and run rightwards.
        this.mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void computeAxis(float min, float max) {
        // Only when the content has real height and the chart is zoomed in on x are the bounds
        // taken from what is visible. Otherwise the min and max passed in are kept.
        if (this.mViewPortHandler.contentHeight() > 10.0f && !this.mViewPortHandler.isFullyZoomedOutX()) {
            // Both points are read at the top edge; only their x values matter, because values lie
            // along the horizontal axis.
            MPPointD leftPixel = this.mTrans.getValuesByTouchPoint(this.mViewPortHandler.contentLeft(), this.mViewPortHandler.contentTop());
            MPPointD rightPixel = this.mTrans.getValuesByTouchPoint(this.mViewPortHandler.contentRight(), this.mViewPortHandler.contentTop());
            // An inverted axis has its smallest value on the right, so the two edges swap roles.
            if (!this.mYAxis.isInverted()) {
                min = (float) leftPixel.x;
                max = (float) rightPixel.x;
            } else {
                min = (float) rightPixel.x;
                max = (float) leftPixel.x;
            }
        }
        // Ticks are computed for the final range, e.g. visible values 20 to 80 rather than the
        // whole data range.
        computeAxisValues(min, max);
    }

    // labels are drawn horizontally at the given x positions
    @Override
    protected void drawYLabels(Canvas canvas, float y, float[] positions, float offset) {
        this.mAxisLabelPaint.setTypeface(this.mYAxis.getTypeface());
        this.mAxisLabelPaint.setTextSize(this.mYAxis.getTextSize());
        this.mAxisLabelPaint.setColor(this.mYAxis.getTextColor());
        int i = 0;
        while (true) {
            YAxis axis = this.mYAxis;
            if (i >= axis.mEntryCount) {
                return;
            }
            String label = axis.getFormattedLabel(i);
            // With the top label disabled, the loop stops before the last entry, so of 5 entries
            // only indices 0 to 3 are drawn.
            if (!this.mYAxis.isDrawTopYLabelEntryEnabled() && i >= this.mYAxis.mEntryCount - 1) {
                return;
            }
            // positions holds x,y pairs, so entry i's x sits at index 2i; every label shares the
            // baseline y - offset.
            canvas.drawText(label, positions[i * 2], y - offset, this.mAxisLabelPaint);
            i++;
        }
    }

    @Override
    public void renderAxisLabels(Canvas canvas) {
        if (this.mYAxis.isEnabled() && this.mYAxis.isDrawLabelsEnabled()) {
            // Two floats per entry: x gets the entry value and y stays 0, since only the converted
            // x is used.
            int count = this.mYAxis.mEntryCount * 2;
            float[] positions = new float[count];
            for (int j = 0; j < count; j += 2) {
                positions[j] = this.mYAxis.mEntries[j / 2];
            }
            // pointValuesToPixel converts the array in place, turning values into screen x
            // coordinates.
            this.mTrans.pointValuesToPixel(positions);
            this.mAxisLabelPaint.setTypeface(this.mYAxis.getTypeface());
            this.mAxisLabelPaint.setTextSize(this.mYAxis.getTextSize());
            this.mAxisLabelPaint.setColor(this.mYAxis.getTextColor());
            this.mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
            // One line of text height plus the axis y offset, used to place labels just inside or
            // outside an edge.
            float labelHeight = Utils.calcTextHeight(this.mAxisLabelPaint, "A") + this.mYAxis.getYOffset();
            YAxis.AxisDependency dependency = this.mYAxis.getAxisDependency();
            YAxis.YAxisLabelPosition labelPosition = this.mYAxis.getLabelPosition();
            float offset;
            float y;
            // drawYLabels subtracts offset from y. A LEFT axis outside puts the baseline 3 dp
            // above the top edge, and inside puts it one label height below the top edge. A RIGHT
            // axis outside puts it one label height below the bottom edge, and inside puts it 4 dp
            // above the bottom edge.
            if (dependency == YAxis.AxisDependency.LEFT) {
                if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                    offset = Utils.convertDpToPixel(3.0f);
                    y = this.mViewPortHandler.contentTop();
                } else {
                    offset = labelHeight * -1.0f;
                    y = this.mViewPortHandler.contentTop();
                }
            } else if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                offset = labelHeight * -1.0f;
                y = this.mViewPortHandler.contentBottom();
            } else {
                offset = Utils.convertDpToPixel(4.0f);
                y = this.mViewPortHandler.contentBottom();
            }
            drawYLabels(canvas, y, positions, offset);
        }
    }

    @Override
    public void renderAxisLine(Canvas canvas) {
        if (this.mYAxis.isEnabled() && this.mYAxis.isDrawAxisLineEnabled()) {
            this.mAxisLinePaint.setColor(this.mYAxis.getAxisLineColor());
            this.mAxisLinePaint.setStrokeWidth(this.mYAxis.getAxisLineWidth());
            // A LEFT axis lies along the top edge of the content, a RIGHT one along the bottom
            // edge.
            if (this.mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                canvas.drawLine(this.mViewPortHandler.contentLeft(), this.mViewPortHandler.contentTop(), this.mViewPortHandler.contentRight(), this.mViewPortHandler.contentTop(), this.mAxisLinePaint);
            } else {
                canvas.drawLine(this.mViewPortHandler.contentLeft(), this.mViewPortHandler.contentBottom(), this.mViewPortHandler.contentRight(), this.mViewPortHandler.contentBottom(), this.mAxisLinePaint);
            }
        }
    }

    @Override
    public void renderGridLines(Canvas canvas) {
        if (this.mYAxis.isDrawGridLinesEnabled() && this.mYAxis.isEnabled()) {
            float[] position = new float[2];
            this.mGridPaint.setColor(this.mYAxis.getGridColor());
            this.mGridPaint.setStrokeWidth(this.mYAxis.getGridLineWidth());
            int i = 0;
            while (true) {
                YAxis axis = this.mYAxis;
                if (i >= axis.mEntryCount) {
                    return;
                }
                // Only the x slot is set; the converted x gives a vertical line spanning the full
                // content height.
                position[0] = axis.mEntries[i];
                this.mTrans.pointValuesToPixel(position);
                canvas.drawLine(position[0], this.mViewPortHandler.contentTop(), position[0], this.mViewPortHandler.contentBottom(), this.mGridPaint);
                i++;
            }
        }
    }

    @Override
    public void renderLimitLines(Canvas canvas) {
        List<LimitLine> limitLines = this.mYAxis.getLimitLines();
        if (limitLines != null && limitLines.size() > 0) {
            float[] points = new float[4];
            Path path = new Path();
            for (int i = 0; i < limitLines.size(); i++) {
                LimitLine limitLine = limitLines.get(i);
                // The limit value goes into both x slots; after conversion the y slots are
                // overwritten with the top and bottom edges, giving a vertical line.
                points[0] = limitLine.getLimit();
                points[2] = limitLine.getLimit();
                this.mTrans.pointValuesToPixel(points);
                points[1] = this.mViewPortHandler.contentTop();
                points[3] = this.mViewPortHandler.contentBottom();
                path.moveTo(points[0], points[1]);
                path.lineTo(points[2], points[3]);
                this.mLimitLinePaint.setStyle(Paint.Style.STROKE);
                this.mLimitLinePaint.setColor(limitLine.getLineColor());
                this.mLimitLinePaint.setPathEffect(limitLine.getDashPathEffect());
                this.mLimitLinePaint.setStrokeWidth(limitLine.getLineWidth());
                canvas.drawPath(path, this.mLimitLinePaint);
                // The path is reset after each draw, so earlier limit lines are not drawn again
                // with this line's paint.
                path.reset();
                String label = limitLine.getLabel();
                // A null or empty label skips the text part; only the line is drawn.
                if (label != null && !label.equals("")) {
                    float lineWidth = limitLine.getLineWidth();
                    float padding = Utils.convertDpToPixel(4.0f);
                    // The same paint is switched to text settings: no dash, a thin stroke, and the
                    // line's text style, color and size.
                    this.mLimitLinePaint.setStyle(limitLine.getTextStyle());
                    this.mLimitLinePaint.setPathEffect(null);
                    this.mLimitLinePaint.setColor(limitLine.getTextColor());
                    this.mLimitLinePaint.setStrokeWidth(0.5f);
                    this.mLimitLinePaint.setTextSize(limitLine.getTextSize());
                    // Text height plus half the padding, so a top label's baseline sits far enough
                    // down that the text stays below the top edge.
                    float textOffset = Utils.calcTextHeight(this.mLimitLinePaint, label) + padding / 2.0f;
                    // POS_RIGHT puts the label 4 dp above the bottom edge; every other position
                    // puts it just under the top edge.
                    if (limitLine.getLabelPosition() == LimitLine.LimitLabelPosition.POS_RIGHT) {
                        canvas.drawText(label, points[0] + lineWidth, this.mViewPortHandler.contentBottom() - padding, this.mLimitLinePaint);
                    } else {
                        canvas.drawText(label, points[0] + lineWidth, this.mViewPortHandler.contentTop() + textOffset, this.mLimitLinePaint);
                    }
                }
            }
        }
    }
}
