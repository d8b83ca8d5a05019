/*
 * Lets a subclass react only to the end of an animation by implementing onEnd, which
 * onAnimationEnd calls.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public abstract class AnimatorEndListener extends AnimatorListenerAdapter {
    public abstract void onEnd();

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd();
    }
}
