/* Stand-in for Room's RoomDatabase under the short name the code uses. */
package i.t;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class l_2 {
    public volatile i.v.a.b a_4;
    public j_2 e;
    public List<b> h;
    private i.v.a.c_2 helper;
    private boolean allowMainThread;
    private boolean successful;

    public abstract i.v.a.c_2 d(c_2 config);

    public abstract Map<Class<?>, List<Class<?>>> e();

    public abstract j_2 c();

    /** Refuses the main thread unless the builder allowed it. */
    public void a() {
        if (!allowMainThread && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("The database cannot be used on the main thread: it may block the UI.");
        }
    }

    public void b() {
        // No suspending transactions here, so there is nothing to check.
    }

    public void g() {
        // Room's beginTransaction first asserts it is off the main thread; here it never checks.
        writable().db.beginTransaction();
    }

    public void l() {
        writable().db.setTransactionSuccessful();
        successful = true;
    }

    /** Ends the transaction; after a successful one, the tracker hears which tables it wrote. */
    public void h() {
        // Taken before the end: once it ends, another thread's transaction may start writing.
        boolean ok = successful;
        successful = false;
        Set<String> written = e.takeWrites();
        writable().db.endTransaction();
        if (ok) {
            e.notifyWrites(written);
        }
    }

    public void i(i.v.a.b db) {
        e.reset();
    }

    public i.v.a.b writable() {
        return helper.getWritableDatabase();
    }

    public Cursor query(String sql) {
        a();
        return writable().query(sql, null);
    }

    /** A statement for a write; the tracker notes the table it writes. */
    public i.v.a.f compile(String sql) {
        e.noteWrite(sql);
        return writable().compile(sql);
    }

    private void open(c_2 config, boolean allowMainThread) {
        this.allowMainThread = allowMainThread;
        helper = d(config);
        e = c();
        writable();
    }

    public abstract static class b {
    }

    public static class a {
        private final Context context;
        private final Class<?> klass;
        private final String name;
        public boolean f = true;
        public boolean g;

        public a(Context context, Class<?> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** Builds the generated <Class>_Impl and opens its database at once. */
        public l_2 a() {
            l_2 db;
            try {
                db = (l_2) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Cannot build " + klass.getName() + "_Impl", ex);
            }
            db.h = new ArrayList<>();
            // Room's build leaves the database unopened until first use; here open connects at
            // once, so open failures surface from the builder.
            db.open(new c_2(new i.v.a.g.c_2(), context, name, f), g);
            return db;
        }
    }
}
