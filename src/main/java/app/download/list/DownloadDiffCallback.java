/*
 * Tells the list differ that two downloads are the same row when their URLs are equal, and
 * unchanged when the whole Download objects are equal, so a changed field on the same URL rebinds
 * that row.
 */
package app.download.list;

import androidx.recyclerview.widget.DiffUtil;

import downloader.model.Download;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadDiffCallback extends DiffUtil.ItemCallback<Download> {
    public DownloadDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Download download, Download download2) {
        return Intrinsics.areEqual(download, download2);
    }

    @Override
    public boolean areItemsTheSame(Download download, Download download2) {
        return Intrinsics.areEqual(download.url, download2.url);
    }
}
