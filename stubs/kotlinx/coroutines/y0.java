// Stand-in for the obfuscated job helpers that x0 forwards to: cancelling a context cancels the
// job that it is.
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

final class y0 {
    /** Kotlin's default-argument form: bit 1 of mask leaves the cause out. */
    static void b(d.a0.g context, CancellationException cause, int mask, Object unused) {
        a(context, (mask & 1) != 0 ? null : cause);
    }

    static void a(d.a0.g context, CancellationException cause) {
        if (context instanceof t0) {
            ((t0) context).cancel(cause);
        }
    }
}
