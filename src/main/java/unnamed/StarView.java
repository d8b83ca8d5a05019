/*
 * Draws a filled five-pointed star inside a square view. onMeasure makes the view a square of the
 * smaller requested side, and onDraw uses half the measured height as the star's outer radius.
 * setColor swaps the fill color and requests a redraw. The outline lives in one static Path that
 * buildStarPath resets and refills on every call, so all instances share it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class StarView extends View {
    public final Paint fillPaint = new Paint();
    public static final Path starPath = new Path();

    {
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
    }

    public StarView(Context context) {
        super(context);
    }

    /**
     * Traces ten vertices that alternate between outer radius f and inner radius 0.45·f, stepping
     * 36° each time. x = f + sin·r and y = f − cos·r place the first point at (f, 0), the top
     * centre of a 2f box. For f=50, the first inner point lands near (63.2, 31.8).
     */
    public static Path buildStarPath(float f) {
        Path path = starPath;
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo((float) ((Math.sin(0.0d) * f) + f), (f * 2.0f) - ((float) ((Math.cos(0.0d) * f) + f)));
        float f2 = 0.45f * f;
        path.lineTo((float) ((Math.sin(0.6283185307179586d) * f2) + f), (f * 2.0f) - ((float) ((Math.cos(0.6283185307179586d) * f2) + f)));
        for (int i = 1; i < 5; i++) {
            double d = i * 1.2566370614359172d;
            path.lineTo((float) ((Math.sin(d) * f) + f), (f * 2.0f) - ((float) ((Math.cos(d) * f) + f)));
            double d2 = 0.6283185307179586d + d;
            path.lineTo((float) ((Math.sin(d2) * f2) + f), (f * 2.0f) - ((float) ((Math.cos(d2) * f2) + f)));
        }
        path.close();
        return path;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float measuredHeight = getMeasuredHeight() / 2.0f;
        // Skips drawing until the view has a non-zero measured height.
        if (measuredHeight == 0.0f) {
            return;
        }
        canvas.drawPath(buildStarPath(measuredHeight), fillPaint);
    }

    @Override
    public void onMeasure(int i, int i2) {
        // Ignores the spec modes and uses the raw sizes; the smaller side sets both dimensions.
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        int min = Math.min(size, size2);
        setMeasuredDimension(min, min);
    }

    public void setColor(int i) {
        fillPaint.setColor(i);
        invalidate();
    }
}
