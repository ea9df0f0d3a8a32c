/*
 * Robolectric tests of the add-address tab. They type into or paste into the URL field and click
 * its buttons, then check the button's visibility, the error state, the clipboard offer, the
 * permission and first-run dialogs and what lands in queueList. extract is the shared path: it
 * writes a page into a temporary folder and serves it with a PageServer on port 0. It then grants
 * storage permission, submits the page's address, waits for countingIdlingResource's b to read 0
 * and stops the server.
 */
package app.addurl;

import static app.Screen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dorvinix.hypervid.R;
import com.dorvinix.hypervid.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.Screen;
import app.ui.util.StartupTimer;
import downloader.model.Download;
import pageserver.PageServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddUrlFragmentTest {
    /**
     * A new folder for each test, deleted after it, so pages never leak between tests.
     */
    @Rule
    public TemporaryFolder site = new TemporaryFolder();

    private static AddUrlFragment open(MainActivity activity) {
        // The add-address tab is page 0 of the pager.
        return Screen.tab(activity, 0, AddUrlFragment.class);
    }

    private static TextInputLayout input(AddUrlFragment fragment) {
        return fragment.getView().findViewById(R.id.urlInputLayout);
    }

    private static void clip(String text) {
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", text));
        // Lets the app react to the clipboard change before the test reads the field.
        Screen.idle();
    }

    @Test
    public void urlCheckShowsTheButtonOnlyForAnAddress() {
        AddUrlFragment fragment = open(Screen.start(false).get());
        EditText editText = input(fragment).getEditText();
        View button = fragment.getView().findViewById(R.id.btnAddToDownloads);
        // setText notifies text watchers at once, so the assertions follow without an idle.
        editText.setText("https://www.facebook.com/watch/?v=1");
        assertEquals(View.VISIBLE, button.getVisibility());
        assertFalse(input(fragment).isErrorEnabled());
        editText.setText("not an address");
        assertEquals(View.GONE, button.getVisibility());
        assertTrue(input(fragment).isErrorEnabled());
    }

    @Test
    public void pasteTakesFacebookLinksAndAClipboardChangeFillsAnyAddress() {
        AddUrlFragment fragment = open(Screen.start(false).get());
        EditText editText = input(fragment).getEditText();
        // A clipboard change fills the field with any address, even one that is not a Facebook
        // link.
        clip("https://example.com/video");
        assertEquals("https://example.com/video", editText.getText().toString());
        clip("https://www.facebook.com/watch/?v=7");
        // The field is cleared first, so the value checked afterwards can only come from the paste
        // button.
        editText.setText("");
        fragment.getView().findViewById(R.id.btnPaste).performClick();
        assertEquals("https://www.facebook.com/watch/?v=7", editText.getText().toString());
        clip("plain words");
        editText.setText("");
        fragment.getView().findViewById(R.id.btnPaste).performClick();
        // Plain words are not pasted, so the field stays empty.
        assertEquals("", editText.getText().toString());
    }

    private AddUrlFragment extract(String page) throws Exception {
        Files.write(new File(site.getRoot(), "page.html").toPath(), page.getBytes("UTF-8"));
        PageServer server = new PageServer(site.getRoot(), 0);
        // Without this grant, the add button asks for the permission instead, as the
        // denied-permission test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddUrlFragment fragment = open(Screen.start(false).get());
        input(fragment).getEditText().setText(server.url("page.html"));
        fragment.getView().findViewById(R.id.btnAddToDownloads).performClick();
        // Waits for both countingIdlingResource's b at 0 and the input layout visible again,
        // polling on the looper.
        await(() -> StartupTimer.countingIdlingResource.b.get() == 0 && input(fragment).getVisibility() == View.VISIBLE);
        // The server is stopped only after the wait, so the page fetch has finished.
        server.stop();
        return fragment;
    }

    @Test
    public void addingAPageWithAVideoStoresOneDownload() throws Exception {
        // The title entity decodes to "Cats & dogs". The relative og:video value is resolved
        // against the page address with &amp; decoded, and its extension is mp4, taken before the
        // query. Content comes before property here, so attribute order does not matter.
        AddUrlFragment fragment = extract("<html><head><meta property=\"og:title\" content=\"Cats &amp; dogs\">"
                + "<meta content=\"/v/clip.mp4?x=1&amp;y=2\" property=\"og:video\"></head></html>");
        // The queue fills after extract's wait, so the test waits again.
        await(() -> fragment.queueList.size() == 1);
        Download download = (Download) fragment.queueList.get(0);
        assertEquals("Cats & dogs", download.name);
        assertTrue(download.url, download.url.endsWith("/v/clip.mp4?x=1&y=2"));
        assertEquals("mp4", download.extension);
        // After a success the field is cleared and the add button is shown again.
        assertEquals("", input(fragment).getEditText().getText().toString());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.btnAddToDownloads).getVisibility());
    }

    @Test
    public void scriptSourcesArePickedHdFirst() throws Exception {
        // The JSON escapes its slashes as \/. sd_src comes first, yet hd_src is the one stored,
        // unescaped.
        AddUrlFragment fragment = extract("<script>{\"sd_src\":\"http:\\/\\/127.0.0.1\\/sd.mp4\",\"hd_src\":\"http:\\/\\/127.0.0.1\\/hd.mp4\"}</script>");
        await(() -> fragment.queueList.size() == 1);
        assertEquals("http://127.0.0.1/hd.mp4", ((Download) fragment.queueList.get(0)).url);
    }

    @Test
    public void aPageWithoutAVideoStoresNothingAndShowsTheError() throws Exception {
        AddUrlFragment fragment = extract("<html><body>nothing here</body></html>");
        // The failure shows as an error on the input layout.
        assertNotNull(input(fragment).getError());
        // Sleeping in real time and then idling gives a late write the chance to land, so an empty
        // queue means nothing was stored.
        Thread.sleep(200);
        Screen.idle();
        assertTrue(fragment.queueList.isEmpty());
    }

    @Test
    public void deniedPermissionShowsTheDialogWhoseButtonCloses() {
        MainActivity activity = Screen.start(false).get();
        AddUrlFragment fragment = open(activity);
        input(fragment).getEditText().setText("https://www.facebook.com/watch/?v=1");
        fragment.getView().findViewById(R.id.btnAddToDownloads).performClick();
        // The request code is read back, so the answer matches the request the fragment actually
        // made.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Screen.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idle();
        // The dialog's positive button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstRunDialogClearsTheFlagAndDoesNotComeBack() {
        // The preference is left unset, so the first-run dialog is shown on start.
        ActivityController<MainActivity> controller = Screen.start(true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idle();
        // getBoolean defaults to true here, so false proves the flag was written.
        assertFalse(Screen.viewModel(controller.get()).preferences.getBoolean("firstrun", true));
        // Accepting the dialog also asks for storage permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
        // After the reset, a null latest dialog proves the second start showed none.
        ShadowDialog.reset();
        Screen.start(true);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRecordedLinkIsNotOfferedAgain() {
        // Set before start, so the launch finds a link in the clipboard and offers it.
        clip("https://www.facebook.com/watch/?v=9");
        ActivityController<MainActivity> controller = Screen.start(false);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        ((AlertDialog) offer).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.idle();
        assertTrue(open(controller.get()).addedLinks.contains("https://www.facebook.com/watch/?v=9"));
        ShadowDialog.reset();
        // Pausing and resuming checks the clipboard again; a recorded link is not offered twice.
        controller.pause().resume();
        Screen.idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void slideTabsAreNumbered() {
        AddUrlFragment fragment = open(Screen.start(false).get());
        TabLayout tabs = fragment.getView().findViewById(R.id.slideTabs);
        // Three slide tabs, labelled "1", "2" and "3".
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(i + 1), tabs.getTabAt(i).getText());
        }
    }
}
