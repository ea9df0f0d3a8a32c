/* Stand-in for Kotlin's Unit under the short name the code calls. */
package k;

public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
