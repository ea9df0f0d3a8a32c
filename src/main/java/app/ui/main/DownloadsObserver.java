/*
 * Keeps the badge on the second tab, the one TabTitleConfigurator titles as downloads, in step
 * with a list of downloads: a non-empty list shows its size, and an empty one hides any badge.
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

public final class DownloadsObserver implements Observer {
    public final MainActivity activity;

    public DownloadsObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Shows the number of downloads as a badge on the downloads tab
    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "downloads");
        // A null list fails the check above. For a list of 3 downloads the badge is created if
        // needed, made visible, tinted with colorPrimary and set to 3.
        if (!list.isEmpty()) {
            TabLayout.Tab tab = ((TabLayout) mainActivity.findViewById(R.id.tabLayout)).getTabAt(1);
            BadgeDrawable badge = tab == null ? null : tab.getOrCreateBadge();
            if (badge != null) {
                badge.setVisible(true);
                badge.setBackgroundColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.colorPrimary));
                badge.setNumber(list.size());
            }
        } else {
            // getBadge rather than getOrCreateBadge, so an empty list never adds a badge to a tab
            // that has none, and an existing badge is hidden rather than removed.
            TabLayout.Tab tab = ((TabLayout) mainActivity.findViewById(R.id.tabLayout)).getTabAt(1);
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
