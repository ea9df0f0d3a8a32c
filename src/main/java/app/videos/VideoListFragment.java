/*
 * Shows the videos tab. It binds the list layout, labels the empty block, and attaches one
 * VideoAdapter held for the fragment's lifetime. An observer on the shared videos LiveData swaps
 * the adapter's list, redraws it, and shows either the list or the empty block. Each row's delete
 * button asks the view model to delete that row's video.
 */
package app.videos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.hypervid.R;

import app.model.Video;
import app.ui.binding.ListBinding;
import app.ui.binding.VideoItemBinding;
import app.ui.main.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import util.ViewVisibility;

/**
 * The third tab: the saved videos, each with a delete control, or the empty block when there are none.
 */
public final class VideoListFragment extends Fragment {
    public ListBinding binding;
    /**
     * Created with the fragment, so it outlives view recreation and is reattached to each new
     * RecyclerView.
     */
    public final VideoAdapter adapter = new VideoAdapter();

    public VideoListFragment() {
        super(R.layout.list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = new ListBinding((ConstraintLayout) view, VideoItemBinding.bind(view.findViewById(R.id.emptyView)),
                view.findViewById(R.id.recyclerView));
        binding.itemBinding.title.setText(R.string.no_videos);
        binding.itemBinding.description.setText(R.string.no_videos_description);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        MainViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Set before the observer fills the list, because the delete click in onBindViewHolder
        // calls it.
        adapter.viewModel = viewModel;
        viewModel.getVideos().observe(getViewLifecycleOwner(), videos -> {
            // The list is replaced by reference and redrawn in full, with no diff or animation.
            adapter.videos = videos;
            adapter.notifyDataSetChanged();
            // An empty list hides the RecyclerView and shows the empty block; any other list does
            // the reverse, so exactly one of the two is visible.
            if (videos.isEmpty()) {
                ViewVisibility.hide(binding.recyclerView);
                ViewVisibility.show(binding.itemBinding.root);
            } else {
                ViewVisibility.hide(binding.itemBinding.root);
                ViewVisibility.show(binding.recyclerView);
            }
        });
    }

    public static final class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<Video> videos = new ArrayList<>();
        public MainViewModel viewModel;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Video video = videos.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(video.title);
            ((TextView) holder.itemView.findViewById(R.id.tvDescription)).setText(video.path);
            // The click captures this row's video, so binding the row again replaces the listener
            // with the new video.
            holder.itemView.findViewById(R.id.btnDelete).setOnClickListener(v -> viewModel.deleteVideo(video));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
