// Stand-in for the obfuscated Kotlin runtime's unit type (kotlin.Unit).
package d;

public final class w {
    private w() {
    }
}
