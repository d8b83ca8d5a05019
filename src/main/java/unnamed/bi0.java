package unnamed;

import java.util.List;

public class bi0 implements bq {
    private final String a;
    private final ei0 b;
    private final x5 c;
    private final y5 d;
    private final b6 e;
    private final b6 f;
    private final w5 g;
    private final ar1.b h;
    private final ar1.c i;
    private final float j;
    private final List<w5> k;
    private final w5 l;
    private final boolean m;

    public bi0(String a, ei0 b, x5 c, y5 d, b6 e, b6 f, w5 g, ar1.b h, ar1.c i, float j,
               List<w5> k, w5 l, boolean m) {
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
    public wp a(com.airbnb.lottie.a drawable, ge layer) {
        return new ci0(drawable, layer, this);
    }

    public ar1.b b() {
        return h;
    }

    public w5 c() {
        return l;
    }

    public b6 d() {
        return f;
    }

    public x5 e() {
        return c;
    }

    public ei0 f() {
        return b;
    }

    public ar1.c g() {
        return i;
    }

    public List<w5> h() {
        return k;
    }

    public float i() {
        return j;
    }

    public String j() {
        return a;
    }

    public y5 k() {
        return d;
    }

    public b6 l() {
        return e;
    }

    public w5 m() {
        return g;
    }

    public boolean n() {
        return m;
    }
}
