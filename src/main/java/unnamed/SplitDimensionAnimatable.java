package unnamed;

import android.graphics.PointF;

import java.util.List;

public class SplitDimensionAnimatable implements KeyframeSource<PointF, PointF> {
  private final FloatAnimatable xAnimatable;
  private final FloatAnimatable yAnimatable;

  public SplitDimensionAnimatable(FloatAnimatable xAnimatable,
      FloatAnimatable yAnimatable) {
    this.xAnimatable = xAnimatable;
    this.yAnimatable = yAnimatable;
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new SplitDimensionAnimation(xAnimatable.createAnimation(), yAnimatable.createAnimation());
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    throw new UnsupportedOperationException(
        "Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override
  public boolean isConstant() {
    return xAnimatable.isConstant() && yAnimatable.isConstant();
  }
}
