/*
 * Coroutine body that runs an extraction and reports it. On its first run it hands the blocking
 * fetch to g0.c and suspends. The fetch resumes it with either the Found result or a wrapped
 * failure, and the second run tells the listener. label records which of the two runs is in
 * progress.
 */
package app.ui.main;

import app.extractor.VideoExtractor;
import app.extractor.VideoListener;

import k.o.a.p_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import l.a.g0;
import l.a.y;

/**
 * Has the extractor fetch the page off the main thread, then tells the listener on the thread the job
 * runs on. A failure is told to the listener and ends the job with it.
 */
@k.m.j.a.e(c = "app.ui.main.FetchVideoCoroutine", f = "FetchVideoCoroutine.java", l = {}, m = "invokeSuspend")
public final class FetchVideoCoroutine extends k.m.j.a.h implements p_2<y, k.m.d<? super Unit>, Object> {
    public final VideoExtractor extractor;
    public final String videoUrl;
    public final VideoListener listener;
    // 0 before the first run and 1 while waiting for the fetch; s branches on it.
    public int label;

    public FetchVideoCoroutine(VideoExtractor extractor, String videoUrl, VideoListener listener, k.m.d<? super FetchVideoCoroutine> continuation) {
        super(2, (k.m.d) continuation);
        this.extractor = extractor;
        this.videoUrl = videoUrl;
        this.listener = listener;
    }

    @Override
    public final k.m.d<Unit> k(Object obj, k.m.d<?> continuation) {
        return (k.m.d<Unit>) (k.m.d) new FetchVideoCoroutine(this.extractor, this.videoUrl, this.listener, (k.m.d) continuation);
    }

    @Override
    public Object g(Object obj, Object obj2) {
        return new FetchVideoCoroutine(this.extractor, this.videoUrl, this.listener, (k.m.d) obj2).s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object obj) {
        if (this.label == 0) {
            c.g.a.c.a.b1(obj);
            // Set before the fetch is handed off, so the resumed run takes the second branch.
            this.label = 1;
            // Suspends here; the fetch resumes this body with what it found, or with its failure.
            g0.c.execute(() -> {
                Object found;
                try {
                    found = this.extractor.extract(this.videoUrl);
                } catch (Throwable t) {
                    // Wrapped as a Result failure so resume delivers an exception rather than a
                    // value.
                    found = kotlin.ResultKt.createFailure(t);
                }
                resume(found);
            });
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        try {
            c.g.a.c.a.b1(obj);
        } catch (Throwable t) {
            // The listener hears the failure before it is rethrown, so the UI can end the
            // extraction even though the job fails.
            this.listener.onFailed(t);
            throw t;
        }
        // Reached only when resume delivered a value, which is always the Found from extract.
        VideoExtractor.Found found = (VideoExtractor.Found) obj;
        this.listener.onExtracted(found.url, found.title);
        return Unit.INSTANCE;
    }
}
