/* Stand-in for Room's DatabaseConfiguration under the short name the code uses. */
package i.t;

import android.content.Context;

public class c_2 {
    public final i.v.a.g.c_2 a;
    public final Context b;
    public final String c;
    /** False: a version change drops and recreates the tables instead of failing. */
    public final boolean requireMigration;

    public c_2(i.v.a.g.c_2 factory, Context context, String name, boolean requireMigration) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.requireMigration = requireMigration;
    }
}
