/*
 * Sets up the main screen: a ViewPager2 over three fragments with a TabLayout kept in step by
 * TabLayoutMediator. It observes the activity-scoped MainViewModel's downloads and videos so
 * DownloadsObserver and VideosObserver can update the tab badges. The fragments fetch the same
 * view model through requireActivity.
 */
package com.dorvinix.hypervid.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvinix.hypervid.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.addurl.AddUrlFragment;
import app.download.list.DownloadListFragment;
import app.ui.main.DownloadsObserver;
import app.ui.main.MainViewModel;
import app.ui.main.TabTitleConfigurator;
import app.ui.main.VideosObserver;
import app.ui.pager.SlidePagerAdapter;
import app.videos.VideoListFragment;

/**
 * The three tabs (add a URL, downloads, videos) over a pager, with a badge counting the downloads
 * and another counting the videos.
 */
public final class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SlidePagerAdapter adapter = new SlidePagerAdapter(this);
        // The order of insertion sets the tab positions: 0 for adding a URL, 1 for downloads, 2
        // for videos; TabTitleConfigurator receives those positions.
        adapter.fragments.add(new AddUrlFragment());
        adapter.fragments.add(new DownloadListFragment());
        adapter.fragments.add(new VideoListFragment());
        ViewPager2 pager = findViewById(R.id.viewPager);
        pager.setAdapter(adapter);
        // attach must follow setAdapter, or TabLayoutMediator throws.
        new TabLayoutMediator((TabLayout) findViewById(R.id.tabLayout), pager, new TabTitleConfigurator(this)).attach();
        // Scoped to this activity: the same instance the fragments get through requireActivity.
        MainViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Observed with the activity's lifecycle, so the badges keep updating whichever tab is
        // shown.
        viewModel.getDownloads().observe(this, new DownloadsObserver(this));
        viewModel.getVideos().observe(this, new VideosObserver(this));
    }
}
