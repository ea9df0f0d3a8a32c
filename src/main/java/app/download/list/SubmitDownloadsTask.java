/*
 * Coroutine body that hands a new downloads list to the adapter's AsyncListDiffer, then shows the
 * list and hides the progress bar. It runs in one step with no suspension. k copies it for a new
 * continuation, and g copies it and runs it at once.
 */
package app.download.list;

import com.dorvinix.hypervid.R;

import java.util.List;

import k.o.a.p_2;

import kotlin.Unit;

import l.a.y;

import util.ViewVisibility;

/**
 * Submits the downloads to the adapter's differ, shows the list and hides the progress bar.
 */
@k.m.j.a.e(c = "app.download.list.SubmitDownloadsTask", f = "SubmitDownloadsTask.java", l = {}, m = "invokeSuspend")
public final class SubmitDownloadsTask extends k.m.j.a.h implements p_2<y, k.m.d<? super Unit>, Object> {
    public final DownloadListFragment fragment;
    // Raw list passed to submitList as is.
    public final List list;

    public SubmitDownloadsTask(DownloadListFragment fragment, List list, k.m.d<? super SubmitDownloadsTask> continuation) {
        super(2, (k.m.d) continuation);
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final k.m.d<Unit> k(Object obj, k.m.d<?> continuation) {
        return (k.m.d<Unit>) (k.m.d) new SubmitDownloadsTask(this.fragment, this.list, (k.m.d) continuation);
    }

    @Override
    public Object g(Object obj, Object obj2) {
        return new SubmitDownloadsTask(this.fragment, this.list, (k.m.d) obj2).s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object obj) {
        c.g.a.c.a.b1(obj);
        // AsyncListDiffer diffs against the previous list off the main thread and ignores a
        // resubmission of the same list instance, so a changed list must be a new object to
        // redraw.
        this.fragment.adapter.asyncDiffer.submitList(this.list);
        ViewVisibility.show(this.fragment.downloadBinding.recyclerView);
        // The progress bar is looked up through getView each time, which is null once the view is
        // destroyed.
        ViewVisibility.hide(this.fragment.getView() == null ? null : this.fragment.getView().findViewById(R.id.progressBar));
        return Unit.INSTANCE;
    }
}
