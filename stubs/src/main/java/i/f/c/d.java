/* Stand-in for constraintlayout's ConstraintSet under the short names the code uses; hands on to it. */
package i.f.c;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.HashMap;
import java.util.Map;

public class d {
    public final Map<Integer, a> c_4 = new HashMap<>();
    private final ConstraintSet set = new ConstraintSet();

    /** Copies the children's constraints in. */
    public void c(ConstraintLayout layout) {
        set.clone(layout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ConstraintSet.Layout constraints = set.getConstraint(child.getId()).layout;
            a entry = new a();
            // Only these three anchors reach the entries, so edits through c_4 can change nothing
            // else; ConstraintSet's own constraints carry every layout field, margins and sizes
            // included.
            entry.d.l = constraints.topToBottom;
            entry.d.m = constraints.topToTop;
            entry.d.p = constraints.bottomToBottom;
            c_4.put(child.getId(), entry);
        }
    }

    /** Applies the constraints to the layout. */
    public void a(ConstraintLayout layout) {
        for (Map.Entry<Integer, a> entry : c_4.entrySet()) {
            ConstraintSet.Layout constraints = set.getConstraint(entry.getKey()).layout;
            constraints.topToBottom = entry.getValue().d.l;
            constraints.topToTop = entry.getValue().d.m;
            constraints.bottomToBottom = entry.getValue().d.p;
        }
        set.applyTo(layout);
    }

    public static class a {
        public final b d = new b();
    }

    public static class b {
        /** Top to bottom of, top to top of, bottom to bottom of; -1 when unset. */
        public int l = -1;
        public int m = -1;
        public int p = -1;
    }
}
