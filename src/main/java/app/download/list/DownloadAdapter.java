/*
 * Shows the download list in a RecyclerView. An AsyncListDiffer keyed by DownloadDiffCallback
 * holds the current list, and each row's holder binds one Download and runs it through a single
 * lazily built DownloadManager. Row taps go to StartPauseClickListener and MenuClickListener,
 * which call the holder's toggleDownload or the adapter's DownloadInteraction. Each start gives
 * the downloader a new DownloadStatusCallback that updates that row's views and the holder's
 * downloading flag. The context taken in onCreateViewHolder must exist before the downloader or
 * any status text is used.
 */
package app.download.list;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.hypervid.R;
import com.google.android.material.textview.MaterialTextView;

import app.model.Video;
import downloader.core.DownloadManager;
import downloader.core.Downloader;
import downloader.model.Download;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l.a.g0;

public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {
    /**
     * Set from the parent view in each onCreateViewHolder; every reader throws an
     * uninitialized-property error if no holder has been created yet.
     */
    public Context context;
    /**
     * Source of truth for item count and binding; lists submitted elsewhere are diffed off the
     * main thread and applied to this adapter.
     */
    public final AsyncListDiffer<Download> asyncDiffer;
    public final DownloadDiffCallback diffCallback;
    /**
     * One downloader shared by all rows, built on first getValue; that first call needs context to
     * be set.
     */
    public final Lazy downloader;
    public final DownloadInteraction interaction;

    /**
     * Callbacks to the screen that owns the list; the adapter itself never removes rows.
     */
    public interface DownloadInteraction {
        void onDelete(Download download);

        void onDownloadCompleted(int position, Video video, Download download);
    }

    public DownloadAdapter(DownloadInteraction downloadInteraction) {
        this.interaction = downloadInteraction;
        // Creates the downloader on first use, after onCreateViewHolder has set the context
        final class DownloaderProvider extends Lambda<Downloader> implements Function0<Downloader> {
            DownloaderProvider() {
                super(0);
            }

            @Override
            public Downloader invoke() {
                Context context = DownloadAdapter.this.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                return new DownloadManager(context, null);
            }
        }
        this.downloader = LazyKt.lazy(new DownloaderProvider());
        this.diffCallback = new DownloadDiffCallback();
        this.asyncDiffer = new AsyncListDiffer<>(this, this.diffCallback);
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Must run before any bind or download callback, since both read this context.
        this.context = viewGroup.getContext();
        return new DownloadViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_download, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder downloadViewHolder, int position) {
        // Reads the differ's list, not a local copy, so positions match what the differ last
        // dispatched.
        downloadViewHolder.bind(this.asyncDiffer.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return this.asyncDiffer.getCurrentList().size();
    }

    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public Download downloadItem;
        /**
         * Written only by DownloadStatusCallback events; toggleDownload reads it to choose pause
         * or start.
         */
        public boolean downloading;
        /**
         * Id returned by the last start, used by pause here and by cancel in
         * MenuItemClickListener; it stays 0 until the first start.
         */
        public int requestId;
        public final DownloadAdapter adapter;

        public DownloadViewHolder(DownloadAdapter downloadAdapter, View view) {
            super(view);
            this.adapter = downloadAdapter;
        }

        /**
         * The icon is swapped at once, but the downloading flag is left for the status callback to
         * change once the downloader reports.
         */
        public final void toggleDownload() {
            if (this.downloading) {
                ((ImageView) this.itemView.findViewById(R.id.btnStartPause)).setImageResource(R.drawable.ic_start);
                DownloadAdapter.getDownloader(this.adapter).pause(this.requestId);
                return;
            }
            ((ImageView) this.itemView.findViewById(R.id.btnStartPause)).setImageResource(R.drawable.ic_pause);
            Downloader downloader = DownloadAdapter.getDownloader(this.adapter);
            Download download = this.downloadItem;
            if (download != null) {
                // Each start makes a fresh callback bound to this holder, so events update
                // whichever row this holder shows when they arrive.
                this.requestId = downloader.start(download, new DownloadStatusCallback(this, this.adapter));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("downloadItem");
                throw null;
            }
        }

        public final void bind(Download download) {
            this.downloadItem = download;
            // Full month name, unpadded day and four-digit year; Locale.ROOT keeps the month names
            // the same on every device.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.ROOT);
            Date date = new Date(download.dateAdded);
            ((MaterialTextView) this.itemView.findViewById(R.id.tvDate)).setText(simpleDateFormat.format(date));
            c.g.a.c.a.u0(c.g.a.c.a.a(g0.c), null, null, new LoadDownloadInfoTask(download, this, null), 3, null);
            // An empty name becomes a generated label: a download whose hashCode is -42 shows as
            // "Facebook Video - 42". The result is parsed as HTML, so entities and tags in names
            // are rendered.
            Spanned fromHtml = Html.fromHtml(download.name.length() == 0 ? Intrinsics.stringPlus("Facebook Video - ", Integer.valueOf(Math.abs(download.hashCode()))) : download.name);
            ((TextView) this.itemView.findViewById(R.id.tvName)).setText(fromHtml);
            TextView statusView = (TextView) this.itemView.findViewById(R.id.tvStatus);
            Context context = this.adapter.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // Every bind resets the status to ready, whatever the download's real state; only
            // later callbacks change it.
            statusView.setText(context.getString(R.string.ready));
            ((TextView) this.itemView.findViewById(R.id.tvMenu)).setOnClickListener(new MenuClickListener(this));
            ((ImageView) this.itemView.findViewById(R.id.btnStartPause)).setOnClickListener(new StartPauseClickListener(this));
        }
    }

    /**
     * The first call here triggers DownloaderProvider and so needs the adapter's context.
     */
    public static final Downloader getDownloader(DownloadAdapter downloadAdapter) {
        return (Downloader) downloadAdapter.downloader.getValue();
    }
}
