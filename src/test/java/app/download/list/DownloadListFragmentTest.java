/*
 * Tests the downloads tab against a local HTTP server. Before each test, a 300 000-byte random
 * clip is written into a temporary folder and served, and MainActivity is opened on tab 1. row
 * saves a Download through the view model and waits for its list row. Rows are driven through the
 * start/pause button, the row menu and the adapter's downloader. Checks read the row's texts, the
 * file DownloadManager names for the row and the Range headers the server recorded.
 */
package app.download.list;

import static app.Screen.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.hypervid.R;
import com.dorvinix.hypervid.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

import app.Screen;
import downloader.core.DownloadManager;
import downloader.model.Download;
import pageserver.PageServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadListFragmentTest {
    @Rule
    public TemporaryFolder site = new TemporaryFolder();
    private PageServer server;
    private byte[] video;
    private MainActivity activity;
    private DownloadListFragment fragment;

    @Before
    public void serve() throws Exception {
        // A fixed seed gives the same bytes every run; finished files are compared with them byte
        // for byte.
        video = new byte[300_000];
        new Random(1).nextBytes(video);
        Files.write(new File(site.getRoot(), "clip.mp4").toPath(), video);
        // Port 0; server.url builds each address from the port actually used.
        server = new PageServer(site.getRoot(), 0);
        activity = Screen.start(false).get();
        fragment = Screen.tab(activity, 1, DownloadListFragment.class);
    }

    @After
    public void stop() {
        server.stop();
    }

    private RecyclerView list() {
        return fragment.downloadBinding.recyclerView;
    }

    private DownloadAdapter.DownloadViewHolder row(String file) {
        // The name carries HTML tags, which the row shows as plain "Clip one". Zero byte counts
        // and row id 0 let the database and downloader fill them in.
        Screen.viewModel(activity).saveDownload(new Download(server.url(file), 0, "Clip <b>one</b>", 0, 0, 1_699_963_200_000L, "mp4", false, 0));
        await(() -> list().getChildCount() == 1);
        // Later checks keep using this holder for position 0.
        return (DownloadAdapter.DownloadViewHolder) list().findViewHolderForAdapterPosition(0);
    }

    private static String text(DownloadAdapter.DownloadViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static void awaitStatus(DownloadAdapter.DownloadViewHolder holder, String status) {
        await(() -> text(holder, R.id.tvStatus).equals(status));
    }

    private File file(DownloadAdapter.DownloadViewHolder holder) {
        // getDownloader is cast to DownloadManager to reach file, which gives the path a row's
        // download is written to.
        return ((DownloadManager) DownloadAdapter.getDownloader(fragment.adapter)).file(holder.downloadItem);
    }

    @Test
    public void rowsShowNameDateAndReadyAndNoneShowsTheEmptyBlock() throws Exception {
        // The block shows once the first, empty, list comes from the database; the progress bar shows till then.
        await(() -> fragment.emptyListBinding.root.getVisibility() == View.VISIBLE);
        assertEquals("No downloads", fragment.emptyListBinding.title.getText().toString());
        // The path depends only on the name and extension. A Download with an empty url and date 0
        // therefore names the same file as the row saved next, and the null second argument
        // suffices for that.
        File onDisk = new DownloadManager(activity, null).file(new Download("", 0, "Clip <b>one</b>", 0, 0, 0, "mp4", false, 0));
        onDisk.getParentFile().mkdirs();
        // 2048 bytes already on disk make the row show "2 KB".
        Files.write(onDisk.toPath(), new byte[2048]);
        DownloadAdapter.DownloadViewHolder holder = row("clip.mp4");
        await(() -> text(holder, R.id.tvDownloadedSize).equals("2 KB"));
        // With an empty name, the row's title falls back to "Facebook Video - " and a suffix.
        Screen.viewModel(activity).saveDownload(new Download(server.url("b.mp4"), 0, "", 0, 0, 1L, "mp4", false, 0));
        await(() -> list().getChildCount() == 2);
        assertEquals(View.GONE, fragment.emptyListBinding.root.getVisibility());
        // Once rows exist, both the empty block and the progress bar are gone.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.progressBar).getVisibility());
        assertEquals("Clip one", text(holder, R.id.tvName));
        String date = text(holder, R.id.tvDate);
        assertTrue(date, date.startsWith("Nov") && date.endsWith(" 14, 2023"));
        assertEquals("Ready", text(holder, R.id.tvStatus));
        RecyclerView.ViewHolder second = list().findViewHolderForAdapterPosition(1);
        assertTrue(((TextView) second.itemView.findViewById(R.id.tvName)).getText().toString().startsWith("Facebook Video - "));
    }

    @Test
    public void startRunsToCompletionAndSavesTheVideo() throws Exception {
        DownloadAdapter.DownloadViewHolder holder = row("clip.mp4");
        holder.itemView.findViewById(R.id.btnStartPause).performClick();
        awaitStatus(holder, "Completed");
        // The saved file must equal the served clip exactly.
        assertArrayEquals(video, Files.readAllBytes(file(holder).toPath()));
        // A completed row hides its start/pause button and shows "100%".
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.btnStartPause).getVisibility());
        assertEquals("100%", text(holder, R.id.tvPercentage));
        assertTrue(holder.downloadItem.isCompleted);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // The badge on the third tab counts completed downloads, here 1.
        await(() -> tabs.getTabAt(2).getBadge() != null && tabs.getTabAt(2).getBadge().getNumber() == 1);
    }

    @Test
    public void pauseKeepsThePartAndStartResumesItWithARange() throws Exception {
        DownloadAdapter.DownloadViewHolder holder = row("clip.mp4");
        holder.itemView.findViewById(R.id.btnStartPause).performClick();
        // Pauses by the request id the row holds, which is the id start returned.
        DownloadAdapter.getDownloader(fragment.adapter).pause(holder.requestId);
        awaitStatus(holder, "Paused");
        long part = file(holder).length();
        // The part must be partly written: longer than zero and shorter than the clip.
        assertTrue(part > 0 && part < video.length);
        holder.itemView.findViewById(R.id.btnStartPause).performClick();
        awaitStatus(holder, "Completed");
        assertArrayEquals(video, Files.readAllBytes(file(holder).toPath()));
        // The last request asked for the range from the part's length onward, so the download
        // resumed where it stopped rather than starting over.
        assertEquals("bytes=" + part + "-", server.ranges.get(server.ranges.size() - 1));
    }

    @Test
    public void stopCancelsAndRemovesThePartialFile() {
        DownloadAdapter.DownloadViewHolder holder = row("clip.mp4");
        holder.itemView.findViewById(R.id.btnStartPause).performClick();
        // The stop item cancels the running download, and the partial file is deleted.
        new MenuItemClickListener(holder, fragment.adapter).onMenuItemClick(new RoboMenuItem(R.id.stop));
        awaitStatus(holder, "Cancelled");
        assertFalse(file(holder).exists());
    }

    @Test
    public void aMissingFileFails() {
        // The server has no missing.mp4, so the fetch fails and the row reads "Failed".
        DownloadAdapter.DownloadViewHolder holder = row("missing.mp4");
        holder.itemView.findViewById(R.id.btnStartPause).performClick();
        awaitStatus(holder, "Failed");
    }

    @Test
    public void deleteAsksAndRemovesOnlyOnYes() {
        DownloadAdapter.DownloadViewHolder holder = row("clip.mp4");
        MenuItemClickListener menu = new MenuItemClickListener(holder, fragment.adapter);
        menu.onMenuItemClick(new RoboMenuItem(R.id.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.idle();
        assertEquals(1, list().getChildCount());
        menu.onMenuItemClick(new RoboMenuItem(R.id.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Answering yes removes the only row, so the empty block shows again.
        await(() -> fragment.emptyListBinding.root.getVisibility() == View.VISIBLE);
    }
}
