package c.g.b.t;

import c.g.b.k.e0;
import c.g.b.k.o_2;
import c.g.b.k.p_2;

import java.util.Set;

/** Creates a {@link d} from the registered {@link f} values and the shared {@link e}. */
public final class a implements p_2 {

    public static final a a = new a();

    @Override
    public final Object a(o_2 container) {
        Set<f> libraries = ((e0) container).c(f.class);
        e store = e.b;
        // The volatile e.b plus a re-check under the class lock means concurrent first calls
        // create only one e, which every d then shares.
        if (store == null) {
            synchronized (e.class) {
                store = e.b;
                if (store == null) {
                    store = new e();
                    e.b = store;
                }
            }
        }
        return new d(libraries, store);
    }
}
