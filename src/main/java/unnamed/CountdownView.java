/*
 * Draws a square countdown ring: a light gray full-circle track, a colored arc whose sweep is the
 * elapsed share of total, and a number taken from the listener in the middle. Elapsed time is
 * extrapolated from the last setProgress call using uptime, so while running each redraw shows
 * more arc without new progress calls. onDraw schedules no further frame, so the arc only moves
 * when the view is redrawn.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

/**
 * The rest and ready countdown ring: the arc fills with the time passed, the number in its middle
 * is the seconds left.
 */
public class CountdownView extends View {
    public interface CountChangeListener {
        int getCount();
    }

    /**
     * When false, the arc stays at the last value given to setProgress.
     */
    public boolean running = true;
    private int size;
    /**
     * Starts at 1 and setSpeed keeps it at least 1, so the sweep division never divides by zero.
     */
    private int total = 1;
    private float progress;
    /**
     * Uptime in ms at the last setProgress; the baseline for extrapolating elapsed time.
     */
    private long progressTime;
    /**
     * 0 sweeps clockwise; any other value sweeps counterclockwise.
     */
    private int direction;
    private CountChangeListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CountdownView(Context context, int size, int color) {
        super(context);
        this.size = size;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(color);
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgressDirection(int direction) {
        this.direction = direction;
    }

    public void setCountChangeListener(CountChangeListener listener) {
        this.listener = listener;
    }

    /** The whole countdown, in seconds. */
    public void setSpeed(int total) {
        this.total = Math.max(1, total);
        invalidate();
    }

    /** The seconds already passed; the arc goes on from there while running. */
    public void setProgress(int progress) {
        this.progress = progress;
        this.progressTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void setWidth(int width) {
        this.size = width;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always square at the given size, whatever the parent's measure specs ask for.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is one sixteenth of the size, and the oval is inset by it so the stroke stays
        // inside the bounds; for size 160 that gives stroke 10 and an oval from 10 to 150.
        float stroke = size / 16f;
        trackPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, size - stroke, size - stroke);
        float passed = progress;
        if (running) {
            // For example, progress 3 set 1500 ms ago gives 4.5 seconds passed.
            passed += (SystemClock.uptimeMillis() - progressTime) / 1000f;
        }
        // Clamped to 0..total, so with total 10 and 12 seconds passed the arc stops full at 360
        // degrees.
        passed = Math.max(0, Math.min(total, passed));
        float sweep = 360f * passed / total;
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90 starts the arc at twelve o'clock.
        canvas.drawArc(oval, -90, direction == 0 ? sweep : -sweep, false, arcPaint);
        if (listener != null) {
            textPaint.setTextSize(size / 3f);
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down and centers the glyphs vertically.
            canvas.drawText(String.valueOf(listener.getCount()), size / 2f,
                    size / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
