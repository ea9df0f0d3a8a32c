/*
 * Dialog click handler that asks the fragment's view model to delete the Download captured at
 * construction; the clicked button index is not checked, so any button wired to this listener
 * deletes.
 */
package app.download.list;

import android.content.DialogInterface;

import downloader.model.Download;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Download download;
    public final DownloadListFragment fragment;

    public DeleteConfirmListener(DownloadListFragment downloadListFragment, Download download) {
        this.fragment = downloadListFragment;
        this.download = download;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.getViewModel().deleteDownload(this.download);
    }
}
