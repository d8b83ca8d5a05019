package unnamed;

public final class CoroutineBuildersKt {

    public static final <T> m10<T> async(gr scope, uq context, kr start, jg0<? super gr, ? super gq<? super T>, ? extends Object> block) {
        return jg.a(scope, context, start, block);
    }

    public static m10 async$default(gr scope, uq context, kr start, jg0 block, int mask, Object marker) {
        return jg.b(scope, context, start, block, mask, marker);
    }

    public static final ko0 launch(gr scope, uq context, kr start, jg0<? super gr, ? super gq<? super w62>, ? extends Object> block) {
        return jg.c(scope, context, start, block);
    }

    public static ko0 launch$default(gr scope, uq context, kr start, jg0 block, int mask, Object marker) {
        return jg.d(scope, context, start, block, mask, marker);
    }

    public static final <T> T runBlocking(uq context, jg0<? super gr, ? super gq<? super T>, ? extends Object> block) {
        return ig.a(context, block);
    }

    public static Object runBlocking$default(uq context, jg0 block, int mask, Object marker) {
        return ig.b(context, block, mask, marker);
    }

    public static final <T> Object withContext(uq context, jg0<? super gr, ? super gq<? super T>, ? extends Object> block, gq<? super T> continuation) {
        return jg.e(context, block, continuation);
    }
}
