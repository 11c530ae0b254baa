// Stand-in for the obfuscated coroutine start mode (kotlinx.coroutines.CoroutineStart).
package kotlinx.coroutines;

public enum w {
    DEFAULT
}
