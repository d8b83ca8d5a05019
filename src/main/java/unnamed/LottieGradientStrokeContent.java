/*
 * Adapts the app's own GradientStroke to Lottie's drawing content. The constructor copies each of
 * the stroke's properties, from name through the hidden flag, into a new Lottie GradientStroke
 * model. It then hands that model, with the drawable and layer, to GradientStrokeContent.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.GradientStrokeContent;
import com.airbnb.lottie.model.layer.BaseLayer;

/** Draws a GradientStroke through Lottie's GradientStrokeContent. */
final class LottieGradientStrokeContent extends GradientStrokeContent {

    LottieGradientStrokeContent(LottieDrawable drawable, BaseLayer layer, GradientStroke stroke) {
        super(drawable, layer, new com.airbnb.lottie.model.content.GradientStroke(stroke.getName(), stroke.getGradientType(),
                stroke.getGradientColor(), stroke.getOpacity(), stroke.getStartPoint(), stroke.getEndPoint(), stroke.getWidth(),
                stroke.getCapType(), stroke.getJoinType(), stroke.getMiterLimit(), stroke.getLineDashPattern(), stroke.getDashOffset(),
                stroke.isHidden()));
    }
}
