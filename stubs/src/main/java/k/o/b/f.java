/* Stand-in for Kotlin's Intrinsics under the short names the code calls; hands on to kotlin-stdlib. */
package k.o.b;

import kotlin.jvm.internal.Intrinsics;

public final class f {
    private f() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws NullPointerException naming the expression when value is null. */
    public static void d(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String i(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
