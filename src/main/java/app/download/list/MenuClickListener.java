/*
 * Opens a row's popup menu, anchored on that row's menu text, with the download menu items. For a
 * completed download the start/pause and stop items are removed, so only the remaining items can
 * be chosen. Item clicks go to a MenuItemClickListener for the same holder and adapter.
 */
package app.download.list;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dorvinix.hypervid.R;

import downloader.model.Download;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final DownloadAdapter.DownloadViewHolder holder;

    public MenuClickListener(DownloadAdapter.DownloadViewHolder downloadViewHolder) {
        this.holder = downloadViewHolder;
    }

    @Override
    public final void onClick(View view) {
        DownloadAdapter.DownloadViewHolder holder = this.holder;
        // Throws if no view holder has been created, since the popup needs the adapter's context.
        Context context = holder.adapter.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        TextView textView = (TextView) holder.itemView.findViewById(R.id.tvMenu);
        PopupMenu popupMenu = new PopupMenu(context, textView);
        popupMenu.getMenuInflater().inflate(R.menu.download_menu, popupMenu.getMenu());
        Download downloadItem = holder.downloadItem;
        if (downloadItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadItem");
            throw null;
        }
        // Set by DownloadStatusCallback.onComplete; before that, every item in the menu resource
        // stays.
        if (downloadItem.isCompleted) {
            popupMenu.getMenu().removeItem(R.id.startPause);
            popupMenu.getMenu().removeItem(R.id.stop);
        }
        DownloadAdapter adapter = holder.adapter;
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(holder, adapter));
        popupMenu.show();
    }
}
