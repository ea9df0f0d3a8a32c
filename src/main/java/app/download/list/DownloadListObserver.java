/*
 * Keeps the fragment's downloads field in step with observed data: each emitted list is copied
 * into a new mutable list that replaces the previous one, and nothing is redrawn here.
 */
package app.download.list;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DownloadListObserver implements Observer {
    public final DownloadListFragment fragment;

    public DownloadListObserver(DownloadListFragment downloadListFragment) {
        this.fragment = downloadListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DownloadListFragment fragment = this.fragment;
        List list = (List) obj;
        fragment.downloads = CollectionsKt.toMutableList(list);
    }
}
