/*
 * Serves the how-to pages to a ViewPager2: each page inflates video_item, and onBindViewHolder
 * fills its Lottie view, title and description from the Slide at that position.
 */
package app.addurl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvinix.hypervid.R;

import app.model.Slide;
import app.ui.binding.VideoItemBinding;

import java.util.List;

/**
 * The how-to pages: one Slide a page, bound through VideoItemBinding.
 */
public final class SlideAdapter extends RecyclerView.Adapter<SlideAdapter.SlideHolder> {
    /**
     * Kept by reference; getItemCount follows the list's current size.
     */
    public final List<Slide> slides;

    public SlideAdapter(List<Slide> slides) {
        this.slides = slides;
    }

    @Override
    public SlideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);
        return new SlideHolder(VideoItemBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(SlideHolder holder, int position) {
        // The position is always below getItemCount, so get cannot go out of range for an
        // unchanged list.
        Slide slide = slides.get(position);
        ((LottieAnimationView) holder.itemView.findViewById(R.id.imageView6)).setImageResource(slide.imageRes);
        holder.binding.title.setText(slide.title);
        holder.binding.description.setText(slide.description);
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    public static final class SlideHolder extends RecyclerView.ViewHolder {
        public final VideoItemBinding binding;

        public SlideHolder(VideoItemBinding binding) {
            // binding.root becomes itemView, which onBindViewHolder searches for imageView6.
            super(binding.root);
            this.binding = binding;
        }
    }
}
