/*
 * Holds a value's keyframes and reports the value as static when there is nothing to animate. That
 * is the case with no keyframes at all, or with exactly one keyframe that is itself static.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** An animatable value given by its keyframes. */
public abstract class KeyframeAnimatorBase<V, O> implements AnimatableValue<V, O> {
    final List<Keyframe<V>> keyframes;

    KeyframeAnimatorBase(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }
}
