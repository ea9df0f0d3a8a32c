/*
 * Keeps the badge on the third tab, titled as videos by TabTitleConfigurator, in step with a list
 * of saved videos: a non-empty list shows its size, and an empty one hides any badge.
 */
package app.ui.main;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.dorvinix.hypervid.R;
import com.dorvinix.hypervid.ui.MainActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideosObserver implements Observer {
    public final MainActivity activity;

    public VideosObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Shows the number of saved videos as a badge on the videos tab
    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "videos");
        // For 5 videos the tab's badge is made if missing, made visible, tinted with colorPrimary
        // and set to 5. A null list fails the check above instead.
        if (!list.isEmpty()) {
            TabLayout.Tab tab = ((TabLayout) mainActivity.findViewById(R.id.tabLayout)).getTabAt(2);
            BadgeDrawable badge = tab == null ? null : tab.getOrCreateBadge();
            if (badge != null) {
                badge.setVisible(true);
                badge.setBackgroundColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.colorPrimary));
                badge.setNumber(list.size());
            }
        } else {
            // Only a badge that is already present is hidden, via getBadge, so a tab that never
            // had videos gets no badge at all.
            TabLayout.Tab tab = ((TabLayout) mainActivity.findViewById(R.id.tabLayout)).getTabAt(2);
            BadgeDrawable badge = null;
            if (tab != null) {
                badge = tab.getBadge();
            }
            if (badge != null) {
                badge.setVisible(false);
            }
        }
    }
}
