/* Stand-in for lifecycle-runtime-ktx's lifecycleScope under the short name the code calls. */
package i.p;

import androidx.lifecycle.LifecycleOwner;

import l.a.g0;
import l.a.y;

public final class o_2 {
    private o_2() {
    }

    /** A scope whose jobs run on the main thread. */
    public static y a(LifecycleOwner owner) {
        // The owner is ignored, so its destruction cancels nothing, unlike lifecycleScope.
        return () -> g0.main;
    }
}
