// Stand-in for the obfuscated Kotlin runtime's continuation (kotlin.coroutines.Continuation).
package d.a0;

public interface d_2<T> {
    g getContext();

    void resumeWith(Object result);
}
