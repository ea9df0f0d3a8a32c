package app.download.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.hypervid.R;

import app.ui.binding.DownloadBinding;
import app.ui.binding.EmptyListBinding;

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
        // An empty list shows the empty state; any other list hides it and submits the items.
        boolean notEmpty = !list.isEmpty();
        View progressBar = null;
        if (notEmpty) {
            EmptyListBinding emptyListBinding = fragment.emptyListBinding;
            if (emptyListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyListBinding");
                throw null;
            }
            LinearLayout root = emptyListBinding.root;
            ViewVisibility.hide(root);
            // Launched in the fragment's lifecycle scope, so the submit is bound to that
            // lifecycle. The recycler view is not made visible in this branch.
            c.g.a.c.a.u0(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new SubmitDownloadsTask(fragment, list, null), 3, null);
        } else {
            DownloadBinding downloadBinding = fragment.downloadBinding;
            if (downloadBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadBinding");
                throw null;
            }
            RecyclerView recyclerView = downloadBinding.downloadListRecyclerView;
            ViewVisibility.hide(recyclerView);
            EmptyListBinding emptyListBinding = fragment.emptyListBinding;
            if (emptyListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyListBinding");
                throw null;
            }
            LinearLayout root = emptyListBinding.root;
            ViewVisibility.show(root);
            // Without a fragment view the lookup is skipped and null goes to hide.
            View fragmentView = fragment.Q;
            if (fragmentView != null) {
                progressBar = fragmentView.findViewById(R.id.progressBar);
            }
            ViewVisibility.hide(progressBar);
        }
    }
}
