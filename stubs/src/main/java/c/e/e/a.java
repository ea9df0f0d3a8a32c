/* Stand-in for the download library's clean-up of old unfinished downloads under the short name the code uses. */
package c.e.e;

import java.io.File;

public final class a implements Runnable {
    private final int days;

    public a(int days) {
        this.days = days;
    }

    /** Drops the records, and their partial files, last touched days ago or more. */
    @Override
    public void run() {
        c.e.b.a store = c.e.d.a.c.b;
        for (c.e.b.a.Record record : store.touchedBefore(System.currentTimeMillis() - days * 86_400_000L)) {
            new File(record.path).delete();
            store.remove(record.id);
        }
    }
}
