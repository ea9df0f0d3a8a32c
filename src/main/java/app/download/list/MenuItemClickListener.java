/*
 * Acts on a chosen item of a row's popup menu: delete goes to the adapter's DownloadInteraction,
 * start/pause calls the holder's toggleDownload, stop cancels the holder's current request, and
 * any other id is only passed to the logging call.
 */
package app.download.list;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.dorvinix.hypervid.R;

import downloader.model.Download;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadAdapter.DownloadViewHolder holder;
    public final DownloadAdapter adapter;

    public MenuItemClickListener(DownloadAdapter.DownloadViewHolder downloadViewHolder, DownloadAdapter downloadAdapter) {
        this.holder = downloadViewHolder;
        this.adapter = downloadAdapter;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DownloadAdapter.DownloadViewHolder holder = this.holder;
        DownloadAdapter adapter = this.adapter;
        int itemId = menuItem.getItemId();
        if (itemId != R.id.delete) {
            if (itemId != R.id.startPause) {
                if (itemId != R.id.stop) {
                    q.a.a.a("Nothing to do hoss");
                } else {
                    // Uses the last request id from toggleDownload; the row's views are then
                    // updated by the callback's onCancel.
                    DownloadAdapter.getDownloader(holder.adapter).cancel(holder.requestId);
                }
            } else {
                holder.toggleDownload();
            }
        } else {
            DownloadAdapter.DownloadInteraction interaction = adapter.interaction;
            // Looks the Download up in the differ's current list at the holder's position instead
            // of using the holder's own item.
            Download download = adapter.asyncDiffer.getCurrentList().get(holder.getAdapterPosition());
            interaction.onDelete(download);
        }
        // Returns true for every item, so each click counts as handled.
        return true;
    }
}
