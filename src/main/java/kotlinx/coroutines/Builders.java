package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class Builders {
    public static final <T> Object withContext(CoroutineContext coroutineContext, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2, Continuation<? super T> continuation) {
        // Forwards to BuildersKt.withContext unchanged.
        return BuildersKt.withContext(coroutineContext, function2, continuation);
    }

    /**
     * Kotlin's default-argument form: bit 1 of the mask leaves the context out, bit 2 the start.
     */
    public static Job launch(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 function2, int mask, Object unused) {
        // Mask 3 launches with EmptyCoroutineContext and DEFAULT and ignores both given values.
        // Mask 0 uses both as passed. The last parameter is never read.
        return BuildersKt.launch(coroutineScope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext, (mask & 2) != 0 ? CoroutineStart.DEFAULT : coroutineStart, function2);
    }

    /**
     * Forwards straight to BuildersKt.launch with the same scope, context, start mode and block.
     */
    public static final Job launch(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        return BuildersKt.launch(coroutineScope, coroutineContext, coroutineStart, function2);
    }
}
