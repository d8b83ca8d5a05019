/*
 * Extends Lottie's Content with two drawing hooks: one takes an oval rect and matrix, the other
 * draws onto a canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.animation.content.Content;

public abstract interface PathDrawer  extends Content {
	public abstract void drawPath(RectF oval, Matrix matrix, boolean enabled);
	public abstract void drawShape(Canvas canvas, Matrix matrix, int n);
}
