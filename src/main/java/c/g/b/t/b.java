package c.g.b.t;

import android.content.Context;

import c.g.b.k.e0;
import c.g.b.k.o_2;
import c.g.b.k.p_2;

/** Creates a {@link c_2} from the given name and the value that {@link g} reads from the {@link Context}. */
public final class b implements p_2 {

    public final String a;
    public final g b;

    @Override
    public final Object a(o_2 container) {
        String componentName = this.a;
        // The value is read from the Context on each call, so every object created here gets the
        // provider's current result.
        String value = b.a((Context) ((e0) container).a(Context.class));
        return new c_2(componentName, value);
    }

    public b(String componentName, g provider) {
        this.a = componentName;
        this.b = provider;
    }
}
