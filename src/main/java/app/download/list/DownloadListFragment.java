/*
 * Shows the downloads tab: it wraps the main layout in a MainBinding, labels the empty block, and
 * attaches a DownloadAdapter that calls back into this fragment through DownloadInteraction.
 * EmptyStateObserver and DownloadListObserver both watch the shared downloads LiveData. Deletes go
 * through a confirm dialog, and finished downloads are saved as videos through the activity-scoped
 * view model.
 */
package app.download.list;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvinix.hypervid.R;

import app.model.Video;
import app.ui.binding.MainBinding;
import app.ui.binding.VideoItemBinding;
import app.ui.main.MainViewModel;
import downloader.model.Download;

import java.util.ArrayList;
import java.util.List;

/**
 * The second tab: the stored downloads, each row started, paused, stopped and deleted from itself,
 * or the empty block when there are none.
 */
public final class DownloadListFragment extends Fragment implements DownloadAdapter.DownloadInteraction {
    public MainBinding downloadBinding;
    public VideoItemBinding emptyListBinding;
    /**
     * Raw list with no element type.
     */
    public List downloads = new ArrayList();
    /**
     * Set in onViewCreated; null until the view exists.
     */
    public DownloadAdapter adapter;

    public DownloadListFragment() {
        super(R.layout.main);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view fills both ConstraintLayout slots of the binding, and the empty block is
        // bound from emptyView inside it.
        downloadBinding = new MainBinding((ConstraintLayout) view, view.findViewById(R.id.recyclerView), (ConstraintLayout) view,
                VideoItemBinding.bind(view.findViewById(R.id.emptyView)), view.findViewById(R.id.progressBar));
        emptyListBinding = downloadBinding.itemBinding;
        emptyListBinding.title.setText(R.string.no_downloads);
        emptyListBinding.description.setText(R.string.no_downloads_description);
        // Passes this fragment as the DownloadInteraction, so row actions reach onDelete and
        // onDownloadCompleted.
        adapter = new DownloadAdapter(this);
        downloadBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        downloadBinding.recyclerView.setAdapter(adapter);
        // Both observers stop with the view's lifecycle, so a recreated view registers a fresh
        // pair.
        getViewModel().getDownloads().observe(getViewLifecycleOwner(), new EmptyStateObserver(this));
        getViewModel().getDownloads().observe(getViewLifecycleOwner(), new DownloadListObserver(this));
    }

    public MainViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    @Override
    public void onDelete(Download download) {
        // The negative button passes null, which only dismisses; only yes reaches
        // DeleteConfirmListener with this download.
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.delete_confirm)
                .setPositiveButton(R.string.yes, new DeleteConfirmListener(this, download))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    public void onDownloadCompleted(int position, Video video, Download download) {
        // Saved through the activity-scoped view model, the same instance the videos tab observes.
        getViewModel().saveVideo(video);
    }
}
