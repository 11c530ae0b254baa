package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

public final class x0 {
    /**
     * Passes the trailing int and Object through unchanged to y0.b.
     */
    public static void b(d.a0.g coroutineContext, CancellationException cancellationException, int i, Object obj) {
        y0.b(coroutineContext, cancellationException, i, obj);
    }

    public static final void a(d.a0.g coroutineContext, CancellationException cancellationException) {
        y0.a(coroutineContext, cancellationException);
    }
}
