/* Stand-in for kotlinx.coroutines' and Kotlin's top-level helpers under the short names the code calls. */
package c.g.a.c;

import k.m.j.a.h;
import k.o.a.p_2;
import l.a.b1;
import l.a.w;
import l.a.w0;
import l.a.y;

public final class a {
    private a() {
    }

    /** launch: runs a fresh copy of block on the dispatcher, else the scope's. */
    public static w0 u0(y scope, w dispatcher, Object start, p_2 block, int mask, Object marker) {
        // start is ignored here; in kotlinx.coroutines, CoroutineStart.LAZY defers the block until
        // the job is started.
        b1 job = new b1(dispatcher != null ? dispatcher : scope.dispatcher());
        job.start((h) (Object) ((h) block).k(scope, null));
        return job;
    }

    /** CoroutineScope(dispatcher). */
    public static y a(w dispatcher) {
        return () -> dispatcher;
    }

    /** Throws the failure a result carries, else nothing. */
    public static void b1(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
