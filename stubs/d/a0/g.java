// Stand-in for the obfuscated Kotlin runtime's coroutine context (kotlin.coroutines.CoroutineContext).
package d.a0;

public interface g {
}
