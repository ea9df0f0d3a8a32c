/*
 * Runs DownloadManager against a local PageServer that serves 100,000 seeded random bytes as
 * v.mp4, logging each listener callback as a word in events. Each test starts a download and lets
 * last() wait for the first outcome that is neither start nor progress. It then checks the file on
 * disk, the stored total or the Range headers the server saw. The store that the 30-day clean-up
 * reads is reached through the c.e.d.a registry.
 */
package downloader.core;

import static org.junit.Assert.*;

import android.net.ConnectivityManager;
import app.Screen;
import downloader.model.Download;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import pageserver.PageServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    byte[] video = new byte[100_000];
    PageServer server;
    File site;
    DownloadManager manager;
    List<String> events = new ArrayList<>();
    DownloadListener recorder = new DownloadListener() {
        public void onStart() { events.add("start"); }
        public void onProgress(long bytes, int percentage) { events.add("progress"); }
        public void onPause() { events.add("pause"); }
        public void onCancel() { events.add("cancel"); }
        public void onWaiting() { events.add("waiting"); }
        public void onError(DownloadError e) { events.add("error " + e.responseCode); }
        public void onComplete(String path) { events.add("complete"); }
    };

    @Before public void setUp() throws Exception {
        site = tmp.newFolder();
        // A fixed seed gives the same bytes on each run, and random content makes a resume written
        // at the wrong offset fail the byte comparison.
        new Random(1).nextBytes(video);
        Files.write(new File(site, "v.mp4").toPath(), video);
        server = new PageServer(site, 0);
        manager = new DownloadManager(RuntimeEnvironment.getApplication(), tmp.newFolder());
    }

    @After public void tearDown() { server.stop(); }

    Download download(String path) {
        return new Download(server.url(path), 0, "clip: 1", 0, 0, 0, "mp4", false, 1);
    }

    String last() {
        // Waits for a terminal event, returns it and clears the log, so the next call waits for a
        // new one. For example, [start, progress, pause] gives "pause" and leaves events empty.
        Screen.await(() -> !events.isEmpty() && !Arrays.asList("start", "progress").contains(events.get(events.size() - 1)));
        String last = events.get(events.size() - 1);
        events.clear();
        return last;
    }

    @Test public void downloadsTheWholeFile() throws Exception {
        Download d = download("v.mp4");
        manager.start(d, recorder);
        assertEquals("complete", last());
        assertArrayEquals(video, Files.readAllBytes(manager.file(d).toPath()));
        // No total is expected to remain once the file is complete; after a pause it is the full
        // 100,000.
        assertEquals(-1, manager.totalBytes(d));
    }

    @Test public void resumesFromThePartialFile() throws Exception {
        Download d = download("v.mp4");
        // Pauses straight after start; the partial file must then hold strictly between 0 and
        // 100,000 bytes.
        manager.pause(manager.start(d, recorder));
        assertEquals("pause", last());
        long partial = manager.file(d).length();
        assertTrue(partial > 0 && partial < video.length);
        assertEquals(video.length, manager.totalBytes(d));
        manager.start(d, recorder);
        assertEquals("complete", last());
        assertArrayEquals(video, Files.readAllBytes(manager.file(d).toPath()));
        // The first request had no Range, seen as an empty string; the resume asked for the bytes
        // from the partial size on, e.g. bytes=40000- after 40,000 bytes.
        assertEquals(Arrays.asList("", "bytes=" + partial + "-"), server.ranges);
    }

    @Test public void cancelRemovesThePartialFile() throws Exception {
        Download d = download("v.mp4");
        manager.cancel(manager.start(d, recorder));
        assertEquals("cancel", last());
        assertFalse(manager.file(d).exists());
        assertEquals(-1, manager.totalBytes(d));
    }

    @Test public void cancelAfterPauseRemovesThePartialFile() throws Exception {
        Download d = download("v.mp4");
        int id = manager.start(d, recorder);
        manager.pause(id);
        assertEquals("pause", last());
        manager.cancel(id);
        assertEquals("cancel", last());
        assertFalse(manager.file(d).exists());
    }

    @Test public void namelessDownloadsEachGetAFileOfTheirOwn() throws Exception {
        byte[] other = Arrays.copyOf(video, 5_000);
        Files.write(new File(site, "w.mp4").toPath(), other);
        // With empty titles, the first file is expected as 7.mp4, after its last argument, and the
        // 5,000-byte second download must not overwrite it.
        Download first = new Download(server.url("v.mp4"), 0, "", 0, 0, 0, "mp4", false, 7);
        Download second = new Download(server.url("w.mp4"), 0, "", 0, 0, 0, "mp4", false, 8);
        manager.start(first, recorder);
        assertEquals("complete", last());
        manager.start(second, recorder);
        assertEquals("complete", last());
        assertEquals("7.mp4", manager.file(first).getName());
        assertArrayEquals(video, Files.readAllBytes(manager.file(first).toPath()));
        assertArrayEquals(other, Files.readAllBytes(manager.file(second).toPath()));
    }

    @Test public void missingFileFails() throws Exception {
        manager.start(download("none.mp4"), recorder);
        assertEquals("error 404", last());
    }

    @Test public void noNetworkWaits() throws Exception {
        // With no active network, the expected outcome is waiting, not an error.
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity")).setActiveNetworkInfo(null);
        manager.start(download("v.mp4"), recorder);
        assertEquals("waiting", last());
    }

    @Test public void cleanUpDropsRecordsUntouchedFor30Days() throws Exception {
        c.e.b.a store = c.e.d.a.c.b;
        File old = tmp.newFile(), fresh = tmp.newFile();
        long now = System.currentTimeMillis();
        // With a 30-day limit, the cut-off is now minus 2,592,000,000 ms. The record from 31 days
        // ago falls before it and is dropped with its file; the one from 29 days ago stays.
        store.put(1, "u", old.getPath(), 1, 2, now - 31 * 86_400_000L);
        store.put(2, "u", fresh.getPath(), 1, 2, now - 29 * 86_400_000L);
        new c.e.e.a(30).run();
        assertNull(store.get(1));
        assertFalse(old.exists());
        assertNotNull(store.get(2));
        assertTrue(fresh.exists());
    }
}
