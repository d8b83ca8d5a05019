// Stand-in for MPAndroidChart's CombinedChart (not served), with the scrolling fork's members:
// a line chart over x indexes that scrolls sideways and tells its listener when an end is reached.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.ChartScrollListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Extends a plain View here; the library's CombinedChart extends BarLineChartBase and carries its
 * gesture, highlight and animation machinery.
 */
public class CombinedChart extends View {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer leftTransformer = new Transformer(viewPortHandler);
    private final Transformer rightTransformer = new Transformer(viewPortHandler);
    private final XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, leftTransformer);
    private final YAxisRenderer leftAxisRenderer = new YAxisRenderer(viewPortHandler, axisLeft, leftTransformer);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridBackgroundPaint = new Paint();

    private volatile CombinedData data;
    /**
     * Empty by default here, so an empty chart shows no text until setNoDataText is called; the
     * library starts with its own no-data message.
     */
    private String noDataText = "";
    private String description = "";
    private boolean drawGridBackground = true;
    private boolean drawScrollXHighlightLine = true;
    private ChartScrollListener onChartScrollListener;
    private int scrollToValue;
    private float visibleXRange = 30f;
    private float pendingMoveX = Float.NaN;
    private float lastTouchX;
    private float dragged;

    public CombinedChart(Context context) {
        super(context);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(Utils.convertDpToPixel(12f));
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    public void setNoDataText(String text) { noDataText = text; }
    public void setDescription(String text) { description = text; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { gridBackgroundPaint.setColor(color); }
    // This chart has no highlight, zoom or other data kinds: these settings change nothing.
    public void setHighlightIndicatorEnabled(boolean enabled) { }
    public void setDoubleTapToZoomEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setClearHighlightWhenDrag(boolean enabled) { }
    public void setDrawOrder(DrawOrder[] order) { }
    public void setTextSize(float size) { textPaint.setTextSize(size); }
    public void setTypeface(Typeface tf) { textPaint.setTypeface(tf); }
    public void setDrawScrollXHighlightLine(boolean enabled) { drawScrollXHighlightLine = enabled; }
    public void setOnChartScrollListener(ChartScrollListener listener) { onChartScrollListener = listener; }
    public ChartScrollListener getOnChartScrollListener() { return onChartScrollListener; }
    public void setScrollToValue(int value) { scrollToValue = value; }
    public int getScrollToValue() { return scrollToValue; }
    public void setVisibleXRange(float range) { visibleXRange = Math.max(1f, range); }

    public void setData(CombinedData data) {
        this.data = data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    // Scrolls so that the x index is the first one shown.
    public void moveViewToX(float xIndex) {
        pendingMoveX = xIndex;
        postInvalidate();
    }

    private void prepare() {
        float textHeight = Utils.calcTextHeight(textPaint, "A");
        viewPortHandler.setChartDimens(getWidth(), getHeight(), textPaint.measureText("0000.0") + axisLeft.getXOffset(),
                textHeight * 2f, textHeight, textHeight * 2f);
        axisLeft.calculate(data.getYMin(), data.getYMax());
        leftAxisRenderer.computeAxis(axisLeft.mAxisMinimum, axisLeft.mAxisMaximum);
        float visible = Math.min(visibleXRange, Math.max(1, data.getXValCount()));
        leftTransformer.prepareMatrix(0f, visible, axisLeft.mAxisMinimum, axisLeft.getAxisRange());
        rightTransformer.prepareMatrix(0f, visible, axisLeft.mAxisMinimum, axisLeft.getAxisRange());
        float scaleX = leftTransformer.getScaleX();
        viewPortHandler.setMinTransX(-(data.getXValCount() - visible) * scaleX);
        if (!Float.isNaN(pendingMoveX)) {
            viewPortHandler.setTransX(-pendingMoveX * scaleX);
            pendingMoveX = Float.NaN;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CombinedData d = data;
        if (d == null || d.getXValCount() == 0 || getWidth() == 0) {
            canvas.drawText(noDataText, getWidth() / 2f - textPaint.measureText(noDataText) / 2f, getHeight() / 2f, textPaint);
            return;
        }
        prepare();
        if (drawGridBackground) {
            canvas.drawRect(viewPortHandler.contentLeft(), viewPortHandler.contentTop(),
                    viewPortHandler.contentRight(), viewPortHandler.contentBottom(), gridBackgroundPaint);
        }
        leftAxisRenderer.renderGridLines(canvas);
        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) {
            leftAxisRenderer.renderLimitLines(canvas);
        }
        xAxisRenderer.renderLimitLines(canvas);
        canvas.save();
        canvas.clipRect(viewPortHandler.contentLeft(), viewPortHandler.contentTop(),
                viewPortHandler.contentRight(), viewPortHandler.contentBottom());
        // Only line data is drawn; the library's combined chart also draws bar, bubble, candle and
        // scatter data.
        if (d.getLineData() != null) {
            for (LineDataSet set : d.getLineData().getDataSets()) {
                drawDataSet(canvas, set);
            }
        }
        if (drawScrollXHighlightLine) {
            float[] pts = {scrollToValue, 0f};
            leftTransformer.pointValuesToPixel(pts);
            dataPaint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(pts[0], viewPortHandler.contentTop(), pts[0], viewPortHandler.contentBottom(), dataPaint);
        }
        canvas.restore();
        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) {
            leftAxisRenderer.renderLimitLines(canvas);
        }
        leftAxisRenderer.renderAxisLine(canvas);
        xAxisRenderer.renderAxisLine(canvas);
        leftAxisRenderer.renderAxisLabels(canvas);
        xAxisRenderer.renderAxisLabels(canvas);
        if (description != null && !description.isEmpty()) {
            canvas.drawText(description, viewPortHandler.contentRight() - textPaint.measureText(description),
                    getHeight() - 4f, textPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        Transformer trans = getTransformer(set.getAxisDependency());
        int n = set.getEntries().size();
        if (n == 0) {
            return;
        }
        float[] pts = new float[n * 2];
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntries().get(i);
            pts[i * 2] = e.getXIndex();
            pts[i * 2 + 1] = e.getVal();
        }
        trans.pointValuesToPixel(pts);
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        // Points are joined by straight segments only, where the library draws cubic curves when
        // the set asks for them.
        for (int i = 1; i < n; i++) {
            line.lineTo(pts[i * 2], pts[i * 2 + 1]);
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(pts[(n - 1) * 2], viewPortHandler.contentBottom());
            fill.lineTo(pts[0], viewPortHandler.contentBottom());
            fill.close();
            dataPaint.setStyle(Paint.Style.FILL);
            dataPaint.setColor(set.getFillColor());
            // The fill alpha is fixed at 60 here, where the library uses the data set's own fill
            // alpha.
            dataPaint.setAlpha(60);
            canvas.drawPath(fill, dataPaint);
            dataPaint.setAlpha(255);
        }
        dataPaint.setStyle(Paint.Style.STROKE);
        dataPaint.setColor(set.getColor());
        dataPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        canvas.drawPath(line, dataPaint);
        dataPaint.setStyle(Paint.Style.FILL);
        float radius = Utils.convertDpToPixel(set.getCircleSize());
        for (int i = 0; i < n; i++) {
            dataPaint.setColor(set.getCircleColor());
            canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], radius, dataPaint);
            if (set.isDrawCircleHoleEnabled()) {
                dataPaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], radius / 2f, dataPaint);
            }
            if (set.isDrawValuesEnabled()) {
                textPaint.setColor(set.getValueTextColor());
                canvas.drawText(set.getFormattedValue(set.getEntries().get(i).getVal()), pts[i * 2], pts[i * 2 + 1] - radius * 2f, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        // Only one-finger sideways drags are handled; the library's touch listener also zooms by
        // pinch, flings and highlights values.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                dragged = 0f;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastTouchX;
                lastTouchX = event.getX();
                dragged += dx;
                viewPortHandler.setTransX(viewPortHandler.getTransX() + dx);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (onChartScrollListener != null) {
                    if (dragged > 0f && viewPortHandler.isAtStart()) {
                        onChartScrollListener.onScrolledToStart();
                    } else if (dragged < 0f && viewPortHandler.isAtEnd()) {
                        onChartScrollListener.onScrolledToEnd();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
