/*
 * Draws one star filling the largest centred square of the view, in one of two fill colours picked
 * by the checked flag; setCheck sets the flag and redraws.
 */
package com.obrobex.rate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StarView;

/**
 * One star of the rating dialog: filled gold when checked, grey when not.
 */
public class StarCheckView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public StarCheckView(Context context) {
        this(context, null);
    }

    public StarCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        setClickable(true);
    }

    public void setCheck(boolean check) {
        checked = check;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the shorter side: a 100x60 view gives radius 30, and the translate below shifts the
        // 60px square 20px right and 0 down.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Nothing is drawn while either side is still 0.
        if (radius == 0) {
            return;
        }
        paint.setColor(checked ? 0xffffc107 : Color.LTGRAY);
        canvas.save();
        canvas.translate(getWidth() / 2f - radius, getHeight() / 2f - radius);
        canvas.drawPath(StarView.buildStarPath(radius), paint);
        canvas.restore();
    }
}
