// Stand-in for the obfuscated job (kotlinx.coroutines.Job); as in Kotlin, a job is itself a
// context.
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

public interface t0 extends d.a0.g {
    boolean isActive();

    void cancel(CancellationException cause);
}
