/*
 * Immutable description of a stroke painted with a gradient: its gradient type and colors,
 * opacity, start and end points, width, line cap and join, miter limit, dash pattern and offset,
 * and a hidden flag. Every value is set once in the constructor and read back through getters, and
 * the model does no drawing itself. toContent turns it into a LottieGradientStrokeContent bound to
 * the given drawable and layer. That content receives this model and reads its values from it.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public class GradientStroke implements ContentModel {
    private final String name;
    private final GradientType gradientType;
    private final AnimatableGradientColorValue gradientColor;
    private final AnimatableIntegerValue opacity;
    private final AnimatablePointValue startPoint;
    private final AnimatablePointValue endPoint;
    private final AnimatableFloatValue width;
    private final ShapeStroke.LineCapType capType;
    private final ShapeStroke.LineJoinType joinType;
    /**
     * The miter limit is a plain float, fixed for the whole animation, while width, opacity, both
     * points and the dash offset are animatable values.
     */
    private final float miterLimit;
    /**
     * Kept as the very list passed in, with no copy made, and getLineDashPattern hands out that
     * same reference.
     */
    private final List<AnimatableFloatValue> lineDashPattern;
    private final AnimatableFloatValue dashOffset;
    private final boolean hidden;

    public GradientStroke(String name, GradientType gradientType, AnimatableGradientColorValue gradientColor, AnimatableIntegerValue opacity, AnimatablePointValue startPoint, AnimatablePointValue endPoint, AnimatableFloatValue width, ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType, float miterLimit,
               List<AnimatableFloatValue> lineDashPattern, AnimatableFloatValue dashOffset, boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.lineDashPattern = lineDashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    /**
     * Builds a new content object on each call; nothing is cached here, so two calls give two
     * separate contents that share this one model.
     */
    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return new LottieGradientStrokeContent(drawable, layer, this);
    }

    public ShapeStroke.LineCapType getCapType() {
        return capType;
    }

    public AnimatableFloatValue getDashOffset() {
        return dashOffset;
    }

    public AnimatablePointValue getEndPoint() {
        return endPoint;
    }

    public AnimatableGradientColorValue getGradientColor() {
        return gradientColor;
    }

    public GradientType getGradientType() {
        return gradientType;
    }

    public ShapeStroke.LineJoinType getJoinType() {
        return joinType;
    }

    public List<AnimatableFloatValue> getLineDashPattern() {
        return lineDashPattern;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public String getName() {
        return name;
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    public AnimatablePointValue getStartPoint() {
        return startPoint;
    }

    public AnimatableFloatValue getWidth() {
        return width;
    }

    /**
     * The flag is only reported here; this class does not act on it.
     */
    public boolean isHidden() {
        return hidden;
    }
}
