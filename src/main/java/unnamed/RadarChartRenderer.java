/*
 * Draws a radar chart's x-axis labels in a ring around the chart centre, one label per axis value,
 * and draws no limit lines. The renderer reads the slice angle, pixel factor, centre offsets,
 * rotation and value range from the chart passed to its constructor. It must therefore be built
 * with the same chart whose axis it renders.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RadarChartRenderer extends XAxisRenderer {

    private RadarChart chart;

    public RadarChartRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, RadarChart chart) {
        super(viewPortHandler, xAxis, null);

        this.chart = chart;
    }

    @Override
    public void renderAxisLabels(Canvas c) {

        XAxis xAxis = this.mXAxis;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {

            this.mAxisLabelPaint.setTypeface(xAxis.getTypeface());
            this.mAxisLabelPaint.setTextSize(xAxis.getTextSize());
            this.mAxisLabelPaint.setColor(xAxis.getTextColor());

            float sliceangle = chart.getSliceAngle();

            // calculate the factor that is needed for transforming the value to
            // pixels
            float factor = chart.getFactor();

            PointF c_o = chart.getCenterOffsets();

            for (int i = 0; i < xAxis.getValues().size(); i ++) {

                String label = xAxis.getValues()
                        .get(i);
                // Label i sits at the slice angle times i plus the chart rotation, wrapped into 0
                // to 360. With 5 labels (72 degree slices) and rotation 270, label 2 lands at (144
                // + 270) % 360 = 54 degrees.
                float angle = (sliceangle * i + chart.getRotationAngle()) % 360f;
                // The radius is the value range in pixels plus half the label width, so each label
                // sits just outside the outer web. Adding half the label height to y moves the
                // text baseline down, which roughly centres the text on that point.
                PointF p = Utils.getPosition(c_o,
                        chart.getYRange() * factor + xAxis.mLabelWidth / 2f, angle);
                c.drawText(label, p.x, p.y + xAxis.mLabelHeight / 2f, this.mAxisLabelPaint);
            }
        }
    }

    /**
     * Left empty so that this axis draws no limit lines.
     */
    @Override
    public void renderLimitLines(Canvas c) {
    }
}
