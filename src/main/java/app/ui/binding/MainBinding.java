/*
 * Holds a screen's root layout, recycler view and nested item binding as final fields for direct
 * access.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MainBinding {
  public final ConstraintLayout rootView;

  public final VideoItemBinding itemBinding;
  public final RecyclerView recyclerView;

  /**
   * Argument order differs from field order: the recycler view comes second and the item binding
   * fourth.
   */
  public MainBinding(
      ConstraintLayout rootView,
      RecyclerView recyclerView,
      ConstraintLayout view,
      VideoItemBinding itemBinding,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.itemBinding = itemBinding;
  }

}
