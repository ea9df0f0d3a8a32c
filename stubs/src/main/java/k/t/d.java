/* Stand-in for Kotlin's string helpers under the short name the code calls. */
package k.t;

public final class d {
    private d() {
    }

    /** startsWith with default arguments; mask is the Kotlin default-argument mask. */
    public static boolean b(String text, String prefix, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
