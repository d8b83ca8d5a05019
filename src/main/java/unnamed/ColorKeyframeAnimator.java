package unnamed;

import java.util.List;

public class ColorKeyframeAnimator extends KeyframeAnimatorBase<KeyframeValue, KeyframeValue> {
    public ColorKeyframeAnimator(List<Keyframe<KeyframeValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<KeyframeValue, KeyframeValue> createAnimation() {
        return new KeyframeValueAnimation(keyframes);
    }
}
