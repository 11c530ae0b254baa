// Stand-in for the obfuscated Kotlin runtime's continuation (kotlin.coroutines.Continuation);
// nothing here calls its members, so it has none.
package d.a0;

public interface d_2<T> {
}
