/*
 * Draws a BMI scale from 15 to 40 with six coloured bands between successive LIMITS and each
 * limit's number beneath them. When the value is positive, a downward triangle with the value to
 * one decimal sits above its spot. All positions come from xOf, which maps a value linearly onto
 * the bar width inside 12dp margins. The setters store their input and redraw; colour strings that
 * Color.parseColor rejects are ignored.
 */
package com.zj.ui.resultpage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The BMI scale: coloured bands from underweight to obese, the band limits written under it and a
 * mark with the value above the place of the BMI given.
 */
public class BMIView extends View {
    private static final float MIN = 15f;
    private static final float MAX = 40f;
    /**
     * Seven limits bound six bands, so COLORS stays one shorter; band i runs from LIMITS[i] to
     * LIMITS[i + 1].
     */
    private static final float[] LIMITS = {15f, 16f, 18.5f, 25f, 30f, 35f, 40f};
    private static final int[] COLORS = {0xff4aa3df, 0xff4fc3f7, 0xff66bb6a, 0xffffca28, 0xffff8a65, 0xffe53935};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double bmiValue;
    private int backgroundColor = Color.WHITE;

    public BMIView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        setMinimumHeight((int) (64 * density));
    }

    public void setBMIValue(double value) {
        bmiValue = value;
        invalidate();
    }

    public void setViewBackGroundColor(String color) {
        Integer c = parse(color);
        if (c != null) {
            backgroundColor = c;
            invalidate();
        }
    }

    public void setUnitTextColor(String color) {
        Integer c = parse(color);
        if (c != null) {
            textPaint.setColor(c);
            invalidate();
        }
    }

    // A colour that cannot be read leaves the one in use.
    private static Integer parse(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private float xOf(float value, float left, float width) {
        // Values outside MIN..MAX are pinned to the ends, so a BMI of 45 marks the right edge.
        // With width 300, a value of 25 lands at left + (10 / 25) * 300 = left + 120.
        float v = Math.max(MIN, Math.min(MAX, value));
        return left + (v - MIN) / (MAX - MIN) * width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes the space the parent offers; height is the 64dp minimum unless the parent
        // fixes it exactly or allows less.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        float density = getResources().getDisplayMetrics().density;
        float left = 12 * density;
        float width = getWidth() - 2 * left;
        float barTop = getHeight() * 0.4f;
        float barBottom = barTop + 8 * density;
        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawRect(xOf(LIMITS[i], left, width), barTop, xOf(LIMITS[i + 1], left, width), barBottom, paint);
        }
        for (float limit : LIMITS) {
            // Drops a trailing .0, so 16.0 prints as 16 while 18.5 stays as it is.
            canvas.drawText(String.valueOf(limit).replace(".0", ""), xOf(limit, left, width),
                    barBottom + textPaint.getTextSize() + 2 * density, textPaint);
        }
        // A value of 0 or below means no BMI is set, so only the scale is drawn.
        if (bmiValue > 0) {
            float x = xOf((float) bmiValue, left, width);
            Path mark = new Path();
            mark.moveTo(x, barTop - 2 * density);
            mark.lineTo(x - 5 * density, barTop - 10 * density);
            mark.lineTo(x + 5 * density, barTop - 10 * density);
            mark.close();
            paint.setColor(Color.DKGRAY);
            canvas.drawPath(mark, paint);
            // Uses the default locale, so the decimal separator may be a comma.
            canvas.drawText(String.format("%.1f", bmiValue), x, barTop - 12 * density, textPaint);
        }
    }
}
