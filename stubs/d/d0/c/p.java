// Stand-in for the obfuscated Kotlin runtime's function of two arguments (kotlin.jvm.functions.Function2).
package d.d0.c;

public interface p<P1, P2, R> {
    R invoke(P1 p1, P2 p2);
}
