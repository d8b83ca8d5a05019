package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.GradientStrokeContent;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.layer.BaseLayer;

/** Draws a gradient stroke (bi0) through Lottie's GradientStrokeContent. */
final class ci0 extends GradientStrokeContent {

    ci0(LottieDrawable drawable, BaseLayer layer, bi0 stroke) {
        super(drawable, layer, new GradientStroke(stroke.j(), stroke.f(), stroke.e(), stroke.k(), stroke.l(), stroke.d(),
                stroke.m(), stroke.b(), stroke.g(), stroke.i(), stroke.h(), stroke.c(), stroke.n()));
    }
}
