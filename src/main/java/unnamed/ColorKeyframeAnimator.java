/*
 * Builds a Lottie color animation from integer-color keyframes by passing the keyframe list held
 * by the base class to ColorKeyframeAnimation.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ColorKeyframeAnimator extends KeyframeAnimatorBase<Integer, Integer> {
    public ColorKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        // Each call creates a new animation object over the same keyframe list.
        return new ColorKeyframeAnimation(keyframes);
    }
}
