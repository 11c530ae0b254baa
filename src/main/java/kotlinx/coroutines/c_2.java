package kotlinx.coroutines;

public final class c_2 {
    public static final <T> Object c(d.a0.g coroutineContext, d.d0.c.p<? super u, ? super d.a0.d_2<? super T>, ? extends Object> function2, d.a0.d_2<? super T> continuation) {
        return d_2.c(coroutineContext, function2, continuation);
    }

    /**
     * Passes the trailing int and Object through unchanged to d_2.b.
     */
    public static t0 b(u coroutineScope, d.a0.g coroutineContext, w coroutineStart, d.d0.c.p function2, int i, Object obj) {
        return d_2.b(coroutineScope, coroutineContext, coroutineStart, function2, i, obj);
    }

    /**
     * Forwards straight to d_2.a with the same scope, context, start mode and block.
     */
    public static final t0 a(u coroutineScope, d.a0.g coroutineContext, w coroutineStart, d.d0.c.p<? super u, ? super d.a0.d_2<? super d.w>, ? extends Object> function2) {
        return d_2.a(coroutineScope, coroutineContext, coroutineStart, function2);
    }
}
