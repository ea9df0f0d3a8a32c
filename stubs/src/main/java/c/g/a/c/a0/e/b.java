/* Stand-in for Material's TabConfigurationStrategy under the short name the code uses. */
package c.g.a.c.a0.e;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public interface b extends TabLayoutMediator.TabConfigurationStrategy {
    void a(TabLayout.Tab tab, int position);

    @Override
    default void onConfigureTab(TabLayout.Tab tab, int position) {
        a(tab, position);
    }
}
