/* Stand-in for Room's InvalidationTracker under the short name the code uses. */
package i.t;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class j_2 {
    /** The table a write names: INSERT ... INTO `t`, DELETE FROM `t`. */
    private static final Pattern WRITTEN = Pattern.compile("\\b(?:INTO|FROM)\\s+`?(\\w+)`?", Pattern.CASE_INSENSITIVE);

    private final Set<String> tables = new HashSet<>();
    private final Set<String> pending = new HashSet<>();
    private final Set<Query<?>> active = new CopyOnWriteArraySet<>();

    /** This app's schema has no shadow tables or views, so only the table names are used. */
    public j_2(l_2 db, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
        for (String table : tables) {
            this.tables.add(table.toLowerCase(Locale.US));
        }
    }

    /** A LiveData that runs the query while observed, and again after each write to its tables. */
    public <T> LiveData<T> b(String[] tables, boolean inTransaction, Callable<T> query) {
        // inTransaction is ignored, and names are not checked; Room's createLiveData throws
        // IllegalArgumentException for a table it doesn't track.
        return new Query<>(tables, query);
    }

    /** Notes the table a write statement names, until the transaction ends. */
    synchronized void noteWrite(String sql) {
        // Room learns of writes from triggers; here only SQL given to compile counts, and only the
        // first table it names.
        Matcher m = WRITTEN.matcher(sql);
        if (m.find() && tables.contains(m.group(1).toLowerCase(Locale.US))) {
            pending.add(m.group(1).toLowerCase(Locale.US));
        }
    }

    synchronized Set<String> takeWrites() {
        Set<String> written = new HashSet<>(pending);
        pending.clear();
        return written;
    }

    /** A newly opened database starts with no writes noted. */
    synchronized void reset() {
        pending.clear();
    }

    void notifyWrites(Set<String> written) {
        for (Query<?> q : active) {
            if (!Collections.disjoint(q.watched, written)) {
                q.refresh();
            }
        }
    }

    private final class Query<T> extends LiveData<T> {
        final Set<String> watched = new HashSet<>();
        private final Callable<T> query;

        Query(String[] names, Callable<T> query) {
            for (String name : names) {
                watched.add(name.toLowerCase(Locale.US));
            }
            this.query = query;
        }

        @Override
        protected void onActive() {
            active.add(this);
            refresh();
        }

        @Override
        protected void onInactive() {
            active.remove(this);
        }

        /** Runs off the main thread; one run at a time, so the last posted value is the newest. */
        void refresh() {
            l.a.g0.c.execute(() -> {
                synchronized (this) {
                    try {
                        postValue(query.call());
                    } catch (Exception ex) {
                        throw new RuntimeException("Query on " + watched + " failed", ex);
                    }
                }
            });
        }
    }
}
