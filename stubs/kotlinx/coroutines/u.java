// Stand-in for the obfuscated coroutine scope (kotlinx.coroutines.CoroutineScope).
package kotlinx.coroutines;

public interface u {
    d.a0.g getCoroutineContext();
}
