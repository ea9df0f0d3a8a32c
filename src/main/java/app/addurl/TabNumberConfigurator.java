package app.addurl;

import com.google.android.material.tabs.TabLayout;

public final class TabNumberConfigurator implements c.g.a.c.a0.e.b {
	public static final TabNumberConfigurator INSTANCE;

	static {
		// Stateless, so one shared instance labels every tab; position 2 gets "3".
		INSTANCE = new TabNumberConfigurator();
	}

	@Override
	public final void a(TabLayout.Tab tab, int position) {
		// tabs are labelled starting from 1
		tab.setText(String.valueOf(position + 1));
	}
}
