/*
 * Row start/pause button handler that hands each tap to the holder's toggleDownload, which pauses
 * or starts depending on the holder's downloading flag.
 */
package app.download.list;

import android.view.View;

public final class StartPauseClickListener implements View.OnClickListener {
    public final DownloadAdapter.DownloadViewHolder holder;

    public StartPauseClickListener(DownloadAdapter.DownloadViewHolder downloadViewHolder) {
        this.holder = downloadViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.toggleDownload();
    }
}
