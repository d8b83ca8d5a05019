/*
 * Builds a PointF animation from two independent float animatables, one per axis. createAnimation
 * creates a fresh animation from each animatable and combines the two in a
 * SplitDimensionPathKeyframeAnimation.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class SplitDimensionAnimatable implements AnimatableValue<PointF, PointF> {
  private final AnimatableFloatValue xAnimatable;
  private final AnimatableFloatValue yAnimatable;

  public SplitDimensionAnimatable(AnimatableFloatValue xAnimatable,
      AnimatableFloatValue yAnimatable) {
    this.xAnimatable = xAnimatable;
    this.yAnimatable = yAnimatable;
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new SplitDimensionPathKeyframeAnimation(xAnimatable.createAnimation(), yAnimatable.createAnimation());
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    // No combined keyframe list exists, because the keyframes live in the two axis animatables, so
    // this always throws.
    throw new UnsupportedOperationException(
        "Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override
  public boolean isStatic() {
    // Static only when neither axis animates; a single animated axis makes the point animated.
    return xAnimatable.isStatic() && yAnimatable.isStatic();
  }
}
