/* Stand-in for Kotlin's coroutine DebugMetadata annotation under the short name the code uses. */
package k.m.j.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e {
    String c();

    String f();

    int[] l();

    String m();
}
