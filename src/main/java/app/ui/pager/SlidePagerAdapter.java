/*
 * Serves pager pages from a public fragment list: the page count is the list size and each
 * position returns the stored fragment.
 */
package app.ui.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class SlidePagerAdapter extends FragmentStateAdapter {
   public final ArrayList<Fragment> fragments = new ArrayList<>();

   @Override
   public int getItemCount() {
      return fragments.size();
   }

   @Override
   public Fragment createFragment(int position) {
      // Position must lie between 0 and size minus 1.
      return fragments.get(position);
   }

   public SlidePagerAdapter(FragmentActivity activity) {
      super(activity);
   }
}
