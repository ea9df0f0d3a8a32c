/*
 * Reacts to the downloader's lifecycle events for one row, rewriting that holder's progress bar,
 * start/pause icon, status and size texts. It owns the holder's downloading flag: only onStart
 * sets it true, and every other state event except onProgress sets it false, which decides whether
 * the next toggleDownload pauses or starts. On completion it builds a Video from the download and
 * the saved path, reports it through the adapter's DownloadInteraction, marks the download
 * completed and lays the row out again.
 */
package app.download.list;

import android.content.Context;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvinix.hypervid.R;

import app.model.Video;
import downloader.core.DownloadError;
import downloader.core.DownloadListener;
import downloader.model.Download;

import i.f.c.d;

import kotlin.jvm.internal.Intrinsics;

import util.ViewVisibility;

public final class DownloadStatusCallback implements DownloadListener {
    public final DownloadAdapter adapter;
    /**
     * The holder that started the download; each event writes to its itemView, whatever Download
     * it is bound to by then.
     */
    public final DownloadAdapter.DownloadViewHolder holder;

    public DownloadStatusCallback(DownloadAdapter.DownloadViewHolder downloadViewHolder, DownloadAdapter downloadAdapter) {
        this.holder = downloadViewHolder;
        this.adapter = downloadAdapter;
    }

    @Override
    public void onStart() {
        this.holder.downloading = true;
        ProgressBar progressBar = (ProgressBar) this.holder.itemView.findViewById(R.id.progressDownload);
        ViewVisibility.show(progressBar);
        ((ImageView) this.holder.itemView.findViewById(R.id.btnStartPause)).setImageResource(R.drawable.ic_pause);
        TextView statusView = (TextView) this.holder.itemView.findViewById(R.id.tvStatus);
        Context context = this.adapter.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        statusView.setText(context.getString(R.string.downloading));
    }

    /**
     * Hides progress and clears the flag, so the next tap starts the download again.
     */
    @Override
    public void onError(DownloadError downloadError) {
        q.a.a.c(downloadError);
        this.holder.downloading = false;
        ProgressBar progressBar = (ProgressBar) this.holder.itemView.findViewById(R.id.progressDownload);
        ViewVisibility.hide(progressBar);
        TextView statusView = (TextView) this.holder.itemView.findViewById(R.id.tvStatus);
        Context context = this.adapter.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        statusView.setText(context.getString(R.string.failed));
        ((ImageView) this.holder.itemView.findViewById(R.id.btnStartPause)).setImageResource(R.drawable.ic_start);
    }

    @Override
    public void onWaiting() {
        q.a.a.d("Waiting for network");
        this.holder.downloading = false;
        ProgressBar progressBar = (ProgressBar) this.holder.itemView.findViewById(R.id.progressDownload);
        ViewVisibility.show(progressBar);
        ((ImageView) this.holder.itemView.findViewById(R.id.btnStartPause)).setImageResource(R.drawable.ic_start);
        TextView statusView = (TextView) this.holder.itemView.findViewById(R.id.tvStatus);
        Context context = this.adapter.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        statusView.setText(context.getString(R.string.connecting));
    }

    @Override
    public void onComplete(String path) {
        Download downloadItem = this.holder.downloadItem;
        if (downloadItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadItem");
            throw null;
        }
        Video video = new Video(downloadItem.name, 0L, path, downloadItem.url, 0L);
        DownloadAdapter.DownloadInteraction interaction = this.adapter.interaction;
        // May be RecyclerView.NO_POSITION (-1) if the holder is no longer bound to a position when
        // the download finishes.
        int position = this.holder.getAdapterPosition();
        Download completedItem = this.holder.downloadItem;
        if (completedItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadItem");
            throw null;
        }
        interaction.onDownloadCompleted(position, video, completedItem);
        ((ImageView) this.holder.itemView.findViewById(R.id.btnStartPause)).setImageResource(R.drawable.ic_start);
        ImageView imageView = (ImageView) this.holder.itemView.findViewById(R.id.btnStartPause);
        // Gone, so the button gives up its space for the layout move below.
        imageView.setVisibility(View.GONE);
        TextView statusView = (TextView) this.holder.itemView.findViewById(R.id.tvStatus);
        Context context = this.adapter.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        statusView.setText(context.getString(R.string.completed));
        this.holder.downloading = false;
        Download finishedItem = this.holder.downloadItem;
        if (finishedItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadItem");
            throw null;
        }
        // MenuClickListener reads this flag to drop the start/pause and stop items for this row.
        finishedItem.isCompleted = true;
        // Animates the layout changes made after this call: the button going away and the new
        // constraints.
        TransitionManager.beginDelayedTransition((ViewGroup) this.holder.itemView);
        // Moves the downloaded size below the date once the progress views are gone
        d constraintSet = new d();
        constraintSet.c((ConstraintLayout) this.holder.itemView.findViewById(R.id.constraintLayout));
        if (!constraintSet.c_4.containsKey(Integer.valueOf(R.id.tvDownloadedSize))) {
            constraintSet.c_4.put(Integer.valueOf(R.id.tvDownloadedSize), new d.a());
        }
        d.b layout = constraintSet.c_4.get(Integer.valueOf(R.id.tvDownloadedSize)).d;
        layout.l = R.id.tvDate;
        layout.m = -1;
        layout.p = -1;
        constraintSet.a((ConstraintLayout) this.holder.itemView.findViewById(R.id.constraintLayout));
    }

    @Override
    public void onPause() {
        this.holder.downloading = false;
        ProgressBar progressBar = (ProgressBar) this.holder.itemView.findViewById(R.id.progressDownload);
        ViewVisibility.show(progressBar);
        TextView statusView = (TextView) this.holder.itemView.findViewById(R.id.tvStatus);
        Context context = this.adapter.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        statusView.setText(context.getString(R.string.paused));
        ((ImageView) this.holder.itemView.findViewById(R.id.btnStartPause)).setImageResource(R.drawable.ic_start);
    }

    @Override
    public void onProgress(long bytesDownloaded, int percentage) {
        TextView percentageView = (TextView) this.holder.itemView.findViewById(R.id.tvPercentage);
        Context context = this.adapter.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        percentageView.setText(context.getString(R.string.percentage, Integer.valueOf(percentage)));
        ((ProgressBar) this.holder.itemView.findViewById(R.id.progressDownload)).setProgress(percentage);
        // Fractions are cut off, not rounded, in both units.
        double megabytes = bytesDownloaded / 1024.0 / 1024.0;
        ((TextView) this.holder.itemView.findViewById(R.id.tvDownloadedSize)).setText(((int) megabytes) > 0 ? ((int) megabytes) + "  MB" : ((int) (megabytes * 1024)) + " KB");
    }

    @Override
    public void onCancel() {
        this.holder.downloading = false;
        ProgressBar progressBar = (ProgressBar) this.holder.itemView.findViewById(R.id.progressDownload);
        ViewVisibility.hide(progressBar);
        ((ImageView) this.holder.itemView.findViewById(R.id.btnStartPause)).setImageResource(R.drawable.ic_start);
        TextView statusView = (TextView) this.holder.itemView.findViewById(R.id.tvStatus);
        Context context = this.adapter.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        statusView.setText(context.getString(R.string.cancelled));
    }
}
