/*
 * Builds the entrance animation for the countdown number. The text size shrinks from 1.5 times to
 * the given size while the view slides up by topPadding pixels and fades in from transparent. All
 * three run together over 600 ms, and the caller starts the returned animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.widget.TextView;

public class AnimUtils {
    /** The 3-2-1 number: rises from topPadding below its place, growing in from 1.5x its size. */
    public static Animator createCountdownAnim(final TextView view, final float textSize, int topPadding) {
        ValueAnimator grow = ValueAnimator.ofFloat(textSize * 1.5f, textSize);
        grow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The size is applied in pixels, so textSize must be given in pixels.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) animation.getAnimatedValue());
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(grow, ObjectAnimator.ofFloat(view, "translationY", topPadding, 0f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        set.setDuration(600);
        return set;
    }
}
