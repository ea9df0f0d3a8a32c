/*
 * Gives the three tabs their titles from string resources: position 0 gets the URL title, 1 gets
 * downloads and 2 gets videos.
 */
package app.ui.main;

import android.content.res.Resources;

import com.dorvinix.hypervid.R;
import com.dorvinix.hypervid.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity activity;

    public TabTitleConfigurator(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Resources resources;
        int titleId;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Positions 1 and 2 match the tab indexes DownloadsObserver and VideosObserver put their
        // badges on, so reordering titles here means changing those indexes too.
        if (position == 0) {
            resources = activity.getResources();
            titleId = R.string.title_url;
        } else if (position == 1) {
            resources = activity.getResources();
            titleId = R.string.title_downloads;
        } else if (position != 2) {
            return;
        } else {
            resources = activity.getResources();
            titleId = R.string.title_videos;
        }
        tab.setText(resources.getString(titleId));
    }
}
