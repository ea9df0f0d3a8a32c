/* Stand-in for lifecycle-viewmodel-ktx's viewModelScope under the short name the code calls. */
package i.h.b;

import androidx.lifecycle.ViewModel;

import l.a.g0;
import l.a.y;

public final class g {
    private g() {
    }

    /** A scope whose jobs run on the main thread. */
    public static y z(ViewModel viewModel) {
        // The ViewModel is ignored, so clearing it cancels nothing, unlike viewModelScope.
        return () -> g0.main;
    }
}
