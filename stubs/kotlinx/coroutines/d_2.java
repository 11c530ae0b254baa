// Stand-in for the obfuscated coroutine builders that c_2 forwards to (launch and withContext).
// A launch runs the block at once on the caller's thread, with the returned job as its scope and
// continuation; the job stays active until it is cancelled.
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

final class d_2 {
    static <T> Object c(d.a0.g context, d.d0.c.p<? super u, ? super d.a0.d_2<? super T>, ? extends Object> block,
                        d.a0.d_2<? super T> continuation) {
        u scope = () -> context;
        return block.invoke(scope, continuation);
    }

    /** Kotlin's default-argument form: bit 1 of mask leaves the context out, bit 2 the start. */
    static t0 b(u scope, d.a0.g context, w start, d.d0.c.p block, int mask, Object unused) {
        if ((mask & 2) != 0) {
            start = w.DEFAULT;
        }
        return a(scope, context, start, block);
    }

    static t0 a(u scope, d.a0.g context, w start,
                d.d0.c.p<? super u, ? super d.a0.d_2<? super d.w>, ? extends Object> block) {
        Job job = new Job();
        block.invoke(job, job);
        return job;
    }

    private static final class Job implements t0, u, d.a0.d_2<Object> {
        private boolean active = true;

        @Override
        public boolean isActive() {
            return active;
        }

        @Override
        public void cancel(CancellationException cause) {
            active = false;
        }

        @Override
        public d.a0.g getCoroutineContext() {
            return this;
        }
    }
}
