package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Transformer;

/** Draws the x axis of a chart; subclasses draw its labels and decorations. */
public abstract class BaseXAxisRenderer {
    protected final ChartViewPort viewPortHandler;
    protected final ChartXAxis axis;
    protected final Transformer transformer;
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseXAxisRenderer(ChartViewPort viewPortHandler, ChartXAxis axis, Transformer transformer) {
        this.viewPortHandler = viewPortHandler;
        this.axis = axis;
        this.transformer = transformer;
    }

    public abstract void drawLabels(Canvas c);

    public abstract void drawDecorations(Canvas c);
}
