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
    private final String a;
    private final GradientType b;
    private final AnimatableGradientColorValue c;
    private final AnimatableIntegerValue d;
    private final AnimatablePointValue e;
    private final AnimatablePointValue f;
    private final AnimatableFloatValue g;
    private final ShapeStroke.LineCapType h;
    private final ShapeStroke.LineJoinType i;
    private final float j;
    private final List<AnimatableFloatValue> k;
    private final AnimatableFloatValue l;
    private final boolean m;

    public GradientStroke(String a, GradientType b, AnimatableGradientColorValue c, AnimatableIntegerValue d, AnimatablePointValue e, AnimatablePointValue f, AnimatableFloatValue g, ShapeStroke.LineCapType h, ShapeStroke.LineJoinType i, float j,
               List<AnimatableFloatValue> k, AnimatableFloatValue l, boolean m) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return new LottieGradientStrokeContent(drawable, layer, this);
    }

    public ShapeStroke.LineCapType getCapType() {
        return h;
    }

    public AnimatableFloatValue getDashOffset() {
        return l;
    }

    public AnimatablePointValue getEndPoint() {
        return f;
    }

    public AnimatableGradientColorValue getGradientColor() {
        return c;
    }

    public GradientType getGradientType() {
        return b;
    }

    public ShapeStroke.LineJoinType getJoinType() {
        return i;
    }

    public List<AnimatableFloatValue> getLineDashPattern() {
        return k;
    }

    public float getMiterLimit() {
        return j;
    }

    public String getName() {
        return a;
    }

    public AnimatableIntegerValue getOpacity() {
        return d;
    }

    public AnimatablePointValue getStartPoint() {
        return e;
    }

    public AnimatableFloatValue getWidth() {
        return g;
    }

    public boolean isHidden() {
        return m;
    }
}
