/*
 * Holds references to a list screen's root layout, its recycler view and a nested item binding,
 * all set once by the constructor.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("WeakerAccess")
public final class ListBinding {
   public final ConstraintLayout rootView;

   public final VideoItemBinding itemBinding;
   public final RecyclerView recyclerView;

   public ListBinding(ConstraintLayout rootView,
      VideoItemBinding itemBinding, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.itemBinding = itemBinding;
      this.recyclerView = recyclerView;
   }

}
