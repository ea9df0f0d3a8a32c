/*
 * Looks up an item's animation view, description and title under a root view, then keeps the root
 * and both text views; any missing view stops construction with an exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvinix.hypervid.R;

/**
 * A custom Binding class to support quick binding to {@link LinearLayout}
 */
public final class VideoItemBinding {
   public final LinearLayout root;

   public final TextView description;
   public final TextView title;


   public VideoItemBinding(
           LinearLayout root,
           LottieAnimationView imageView,
           TextView description,
           TextView title
   ) {
      this.root = root;
      this.description = description;
      this.title = title;
   }

   public static VideoItemBinding bind(View view) {
      // Tracks the id of the view being looked up, for the error message
      int id = R.id.imageView6;
      // Lookups run in order image, description, title, and the first one that returns null ends
      // the chain.
      final LottieAnimationView imageView = view.findViewById(id);
      if (imageView != null) {
         id = R.id.tvDescription;
         final TextView descriptionView = view.findViewById(id);
         if (descriptionView != null) {
            id = R.id.tvTitle;
            final TextView titleView = view.findViewById(id);
            if (titleView != null) {
               // The root itself must be a LinearLayout, otherwise this cast throws
               // ClassCastException.
               return new VideoItemBinding(
                       (LinearLayout) view,
                       imageView,
                       descriptionView,
                       titleView
               );
            }
         }
      }

      // Reached only when a lookup failed; the message names the resource for that view's id.
      throw new NullPointerException(
              "Missing required view with ID: ".concat(
                      view.getResources().getResourceName(id)
              )
      );
   }
}
