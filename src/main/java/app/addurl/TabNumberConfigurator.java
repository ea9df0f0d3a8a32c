/*
 * Shared, stateless labeller for a TabLayoutMediator: each tab shows its zero-based position plus
 * one, so position 0 reads "1" and position 4 reads "5".
 */
package app.addurl;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabNumberConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
	public static final TabNumberConfigurator INSTANCE;

	static {
		INSTANCE = new TabNumberConfigurator();
	}

	@Override
	public final void onConfigureTab(TabLayout.Tab tab, int position) {
		// tabs are labelled starting from 1
		tab.setText(String.valueOf(position + 1));
	}
}
