/*
 * Java-side forms of the coroutine-context cancel: both call JobKt.cancel, the plain one with the
 * given cause and the masked one with null in its place when bit 1 is set.
 */
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.CancellationException;

public final class Jobs {
    /**
     * Kotlin's default-argument form: bit 1 of the mask leaves the cause out.
     */
    public static void cancel(CoroutineContext coroutineContext, CancellationException cancellationException, int mask, Object unused) {
        JobKt.cancel(coroutineContext, (mask & 1) != 0 ? null : cancellationException);
    }

    public static final void cancel(CoroutineContext coroutineContext, CancellationException cancellationException) {
        JobKt.cancel(coroutineContext, cancellationException);
    }
}
