/* Stand-in for kotlinx.coroutines' job class under the short name the code uses. */
package l.a;

import java.util.ArrayList;
import java.util.List;

import k.m.j.a.h;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public class b1 implements w0 {
    private final w dispatcher;
    private final List<Function1<? super Throwable, Unit>> handlers = new ArrayList<>();
    private boolean ended;
    private Throwable failure;

    public b1(w dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void start(h coroutine) {
        coroutine.job = this;
        resume(coroutine, Unit.INSTANCE);
    }

    /** Runs the body on this job's dispatcher; the job ends when it returns or throws. */
    public void resume(h coroutine, Object result) {
        dispatcher.execute(() -> {
            Object next;
            try {
                next = coroutine.s(result);
            } catch (Throwable t) {
                end(t);
                return;
            }
            if (next != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                end(null);
            }
        });
    }

    /** Calls the handler once with the job's failure, or null, when it ends (at once if it has). */
    public void z(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler) {
        // kotlinx.coroutines returns a handle for removing the handler. This stub returns nothing
        // and ignores both flags, so it calls an ended job's handler at once even when
        // invokeImmediately is false.
        synchronized (this) {
            if (!ended) {
                handlers.add(handler);
                return;
            }
        }
        handler.invoke(failure);
    }

    private void end(Throwable t) {
        List<Function1<? super Throwable, Unit>> toCall;
        synchronized (this) {
            ended = true;
            failure = t;
            toCall = new ArrayList<>(handlers);
            handlers.clear();
        }
        if (t != null && toCall.isEmpty()) {
            q.a.a.e(t);
        }
        for (Function1<? super Throwable, Unit> handler : toCall) {
            handler.invoke(t);
        }
    }
}
