/*
 * Switches the download screen between list and empty state each time the observed list changes. A
 * non-empty list hides the empty-state view and hands the list, with the fragment, to a
 * SubmitDownloadsTask; an empty one hides the RecyclerView and the fragment's progress bar and
 * shows the empty-state view. The bindings read on each path must be set before an emission
 * arrives, or it throws.
 */
package app.download.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.hypervid.R;

import app.ui.binding.MainBinding;
import app.ui.binding.VideoItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import util.ViewVisibility;

public final class EmptyStateObserver implements Observer {
    public final DownloadListFragment fragment;

    public EmptyStateObserver(DownloadListFragment downloadListFragment) {
        this.fragment = downloadListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DownloadListFragment fragment = this.fragment;
        List list = (List) obj;
        boolean notEmpty = !list.isEmpty();
        View progressBar = null;
        if (notEmpty) {
            VideoItemBinding emptyListBinding = fragment.emptyListBinding;
            if (emptyListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyListBinding");
                throw null;
            }
            LinearLayout root = emptyListBinding.root;
            ViewVisibility.hide(root);
            // The RecyclerView is not shown again on this path; the list reaches the screen only
            // through SubmitDownloadsTask.
            c.g.a.c.a.u0(i.p.o_2.a(fragment), null, null, new SubmitDownloadsTask(fragment, list, null), 3, null);
        } else {
            MainBinding downloadBinding = fragment.downloadBinding;
            if (downloadBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
                throw null;
            }
            RecyclerView recyclerView = downloadBinding.recyclerView;
            ViewVisibility.hide(recyclerView);
            VideoItemBinding emptyListBinding = fragment.emptyListBinding;
            if (emptyListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyListBinding");
                throw null;
            }
            LinearLayout root = emptyListBinding.root;
            ViewVisibility.show(root);
            // getView is null when the fragment has no view, and progressBar is then passed on as
            // null.
            View fragmentView = fragment.getView();
            if (fragmentView != null) {
                progressBar = fragmentView.findViewById(R.id.progressBar);
            }
            ViewVisibility.hide(progressBar);
        }
    }
}
