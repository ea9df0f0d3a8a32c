/*
 * Tests the database behind MainViewModel. It saves, lists and deletes videos and downloads
 * through their LiveData and reopens them with a second view model. It also checks how opening
 * treats a file left at another version, a table missing a column and a foreign identity hash.
 * observe records every emitted list, await polls the latest, settle gives background work real
 * time, and file opens the database file directly to plant those states.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.Screen;
import app.model.Video;
import app.ui.main.MainViewModel;

import downloader.model.Download;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDbTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Video video(String title, long id) {
        return new Video(title, 60, "/v/" + title, "https://h/" + title, id);
    }

    private static Download download(String name, int id) {
        // Only the download named "y" is marked completed, so x and y differ in the flag as well.
        return new Download("https://h/" + name, 7, name, 5, 100, 1000, "mp4", name.equals("y"), id);
    }

    private static <T> List<List<T>> observe(LiveData<List<T>> data) {
        List<List<T>> seen = new ArrayList<>();
        // observeForever needs no lifecycle. Every emission is appended, so the list's size counts
        // how many times a query delivered.
        data.observeForever(seen::add);
        return seen;
    }

    /** Waits for the latest emitted list to have this size, and returns it. */
    private static <T> List<T> await(List<List<T>> seen, int size) {
        // Only the latest list counts, so an earlier emission of the right size does not end the
        // wait.
        Screen.await(() -> !seen.isEmpty() && seen.get(seen.size() - 1).size() == size);
        return seen.get(seen.size() - 1);
    }

    private static void settle() throws InterruptedException {
        // Sleeps in real time for work off the main thread, then idles so any posted values are
        // delivered.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SQLiteDatabase file(int version) {
        File path = app.getDatabasePath("hypervid.db");
        path.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        // Sets the file's version before any view model opens it.
        db.setVersion(version);
        return db;
    }

    @Test
    public void savesListsDeletesAndReopens() throws Exception {
        MainViewModel vm = new MainViewModel(app);
        List<List<Video>> videos = observe(vm.getVideos());
        List<List<Download>> downloads = observe(vm.getDownloads());
        vm.saveVideo(video("a", 0));
        await(videos, 1);
        vm.saveVideo(video("b", 0));
        vm.saveDownload(download("x", 0));
        await(downloads, 1);
        vm.saveDownload(download("y", 0));
        // Although saved with id 0, the rows come back numbered 1 and 2. Because equality includes
        // the id, the expected values must carry those numbers.
        assertEquals(Arrays.asList(video("a", 1), video("b", 2)), await(videos, 2));
        assertEquals(Arrays.asList(download("x", 1), download("y", 2)), await(downloads, 2));

        settle();
        // Counts download emissions so far; deleting a video must not add one.
        int emitted = downloads.size();
        vm.deleteVideo(video("a", 1));
        await(videos, 1);
        settle();
        assertEquals("a video write re-ran the downloads query", emitted, downloads.size());
        vm.deleteDownload(download("y", 2));
        await(downloads, 1);

        // A second view model over the same file lists only the rows that survived the deletes.
        MainViewModel again = new MainViewModel(app);
        assertEquals(Arrays.asList(video("b", 2)), await(observe(again.getVideos()), 1));
        assertEquals(Arrays.asList(download("x", 1)), await(observe(again.getDownloads()), 1));
    }

    @Test
    public void fileOfAnotherVersionIsRecreatedEmpty() throws Exception {
        // Version 3, with a videos table of the wrong shape holding one row. Opening must drop it
        // and leave both tables empty.
        SQLiteDatabase old = file(3);
        old.execSQL("CREATE TABLE videos (junk TEXT)");
        old.execSQL("INSERT INTO videos VALUES (?)", new Object[]{"old"});
        old.close();
        MainViewModel vm = new MainViewModel(app);
        // Both queries read every column by name, so empty lists mean both tables are right.
        await(observe(vm.getVideos()), 0);
        await(observe(vm.getDownloads()), 0);
    }

    @Test
    public void tableMissingAColumnFailsWithExpectedAndFound() {
        SQLiteDatabase bad = file(4);
        // The videos table lacks one of Video's five fields, and there is no downloads table.
        bad.execSQL("CREATE TABLE videos (title TEXT NOT NULL, duration INTEGER NOT NULL, url TEXT NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        bad.close();
        String message = assertThrows(IllegalStateException.class, () -> new MainViewModel(app)).getMessage();
        // The message must name both the expected and the found schema.
        assertTrue(message, message.contains("Expected") && message.contains("Found"));
    }

    @Test
    public void foreignIdentityHashIsRefused() {
        // The first view model leaves a valid file. file(4) keeps its version, so the second open
        // meets only the changed hash.
        new MainViewModel(app);
        SQLiteDatabase db = file(4);
        db.execSQL("UPDATE room_master_table SET identity_hash = ?", new Object[]{"0123456789abcdef0123456789abcdef"});
        db.close();
        assertThrows(IllegalStateException.class, () -> new MainViewModel(app));
    }
}
