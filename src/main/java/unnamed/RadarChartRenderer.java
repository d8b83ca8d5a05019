package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.github.mikephil.charting.charts.RadarChart;

public class RadarChartRenderer extends BaseXAxisRenderer {

    private RadarChart chart;

    public RadarChartRenderer(ChartViewPort viewPortHandler, ChartXAxis xAxis, RadarChart chart) {
        super(viewPortHandler, xAxis, null);

        this.chart = chart;
    }

    @Override
    public void drawLabels(Canvas c) {

        ChartXAxis xAxis = this.axis;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {

            this.labelPaint.setTypeface(xAxis.getTypeface());
            this.labelPaint.setTextSize(xAxis.getTextSize());
            this.labelPaint.setColor(xAxis.getTextColor());

            float sliceangle = chart.getSliceAngle();

            // calculate the factor that is needed for transforming the value to
            // pixels
            float factor = chart.getFactor();

            PointF c_o = chart.getCenterOffsets();

            for (int i = 0; i < xAxis.getLabels().size(); i ++) {

                String label = xAxis.getLabels()
                        .get(i);
                float angle = (sliceangle * i + chart.getRotationAngle()) % 360f;
                PointF p = ChartUtils.getPosition(c_o,
                        chart.getYRange() * factor + xAxis.labelWidth / 2f, angle);
                c.drawText(label, p.x, p.y + xAxis.labelHeight / 2f, this.labelPaint);
            }
        }
    }

    @Override
    public void drawDecorations(Canvas c) {
    }
}
