/*
 * Stand-in for Kotlin's suspend-lambda base under the short name the code calls. A body `s` runs on
 * its job's dispatcher; it may return COROUTINE_SUSPENDED and later be resumed with a result.
 */
package k.m.j.a;

import k.m.d;

import kotlin.Unit;

public abstract class h implements d<Object> {
    public final d completion;
    /** The job running this copy, set when it is launched. */
    public l.a.b1 job;

    public h(int arity, d completion) {
        this.completion = completion;
    }

    @Override
    public Object f() {
        // Kotlin takes the context from the completion. This stub returns the job set at launch,
        // which is null before then.
        return job;
    }

    /** The body, given the result of the last suspension (Unit at the start). */
    public abstract Object s(Object result);

    /** A fresh copy bound to the given completion. */
    public d<Unit> k(Object value, d<?> completion) {
        throw new UnsupportedOperationException("create(Any?, Continuation) has not been overridden");
    }

    /** Runs the body again, on the job's dispatcher, with the result of a suspension. */
    public final void resume(Object result) {
        job.resume(this, result);
    }
}
