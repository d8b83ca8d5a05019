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

public class bi0 implements ContentModel {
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

    public bi0(String a, GradientType b, AnimatableGradientColorValue c, AnimatableIntegerValue d, AnimatablePointValue e, AnimatablePointValue f, AnimatableFloatValue g, ShapeStroke.LineCapType h, ShapeStroke.LineJoinType i, float j,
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
        return new ci0(drawable, layer, this);
    }

    public ShapeStroke.LineCapType b() {
        return h;
    }

    public AnimatableFloatValue c() {
        return l;
    }

    public AnimatablePointValue d() {
        return f;
    }

    public AnimatableGradientColorValue e() {
        return c;
    }

    public GradientType f() {
        return b;
    }

    public ShapeStroke.LineJoinType g() {
        return i;
    }

    public List<AnimatableFloatValue> h() {
        return k;
    }

    public float i() {
        return j;
    }

    public String j() {
        return a;
    }

    public AnimatableIntegerValue k() {
        return d;
    }

    public AnimatablePointValue l() {
        return e;
    }

    public AnimatableFloatValue m() {
        return g;
    }

    public boolean n() {
        return m;
    }
}
