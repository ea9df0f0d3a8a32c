/*
 * Drives MainActivity under Robolectric through app.Screen, checking the three tab titles, the
 * Downloads and Videos badge counts, and the Videos tab's list with its empty-state row and delete
 * button. Data changes go through the activity's MainViewModel and reach the views later, so each
 * check after a change polls with Screen.await instead of asserting at once.
 */
package com.dorvinix.hypervid.ui;

import static app.Screen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.hypervid.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;

import app.Screen;
import app.model.Video;
import app.ui.main.MainViewModel;
import app.videos.VideoListFragment;
import downloader.model.Download;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsTheThreeTabs() {
        TabLayout tabs = Screen.start(false).get().findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Add URL", tabs.getTabAt(0).getText());
        assertEquals("Downloads", tabs.getTabAt(1).getText());
        assertEquals("Videos", tabs.getTabAt(2).getText());
    }

    /**
     * True when the tab at position shows number. For 0, a missing or hidden badge also counts.
     * Any other number needs a visible badge holding exactly that value, so badge(tabs, 1, 2)
     * stays false while the badge still reads 1.
     */
    private static boolean badge(TabLayout tabs, int position, int number) {
        BadgeDrawable badge = tabs.getTabAt(position).getBadge();
        return number == 0 ? badge == null || !badge.isVisible() : badge != null && badge.isVisible() && badge.getNumber() == number;
    }

    @Test
    public void badgesCountDownloadsAndVideosAndHideWhenEmpty() {
        MainActivity activity = Screen.start(false).get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        MainViewModel viewModel = Screen.viewModel(activity);
        Download first = new Download("http://127.0.0.1/a.mp4", 0, "A", 0, 0, 1L, "mp4", false, 1);
        Download second = new Download("http://127.0.0.1/b.mp4", 0, "B", 0, 0, 1L, "mp4", false, 2);
        Video video = new Video("A", 0, "/a.mp4", "http://127.0.0.1/a.mp4", 1);
        viewModel.saveDownload(first);
        viewModel.saveDownload(second);
        viewModel.saveVideo(video);
        // One condition covers both tabs, so the wait lasts until both counts, 2 and 1, are shown.
        await(() -> badge(tabs, 1, 2) && badge(tabs, 2, 1));
        viewModel.deleteDownload(first);
        viewModel.deleteDownload(second);
        viewModel.deleteVideo(video);
        // With both lists empty, both badges must be gone or hidden.
        await(() -> badge(tabs, 1, 0) && badge(tabs, 2, 0));
    }

    @Test
    public void videosTabListsAndDeletesVideos() {
        MainActivity activity = Screen.start(false).get();
        VideoListFragment fragment = Screen.tab(activity, 2, VideoListFragment.class);
        RecyclerView list = fragment.binding.recyclerView;
        // Before any save, the list shows only its empty-state row.
        assertTrue(fragment.binding.itemBinding.root.getVisibility() == View.VISIBLE);
        assertEquals("No videos", fragment.binding.itemBinding.title.getText().toString());
        MainViewModel viewModel = Screen.viewModel(activity);
        viewModel.saveVideo(new Video("First", 0, "/v/first.mp4", "http://127.0.0.1/1.mp4", 0));
        // Each save is awaited before the next one; the checks below then expect First in row 0.
        await(() -> list.getChildCount() == 1);
        viewModel.saveVideo(new Video("Second", 0, "/v/second.mp4", "http://127.0.0.1/2.mp4", 0));
        await(() -> list.getChildCount() == 2);
        assertFalse(fragment.binding.itemBinding.root.getVisibility() == View.VISIBLE);
        View row = list.getChildAt(0);
        assertEquals("First", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("/v/first.mp4", ((TextView) row.findViewById(R.id.tvDescription)).getText().toString());
        // Deleting through the row must shrink both the list and the Videos badge to 1, leaving
        // Second on top.
        row.findViewById(R.id.btnDelete).performClick();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        await(() -> list.getChildCount() == 1 && badge(tabs, 2, 1));
        assertEquals("Second", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
