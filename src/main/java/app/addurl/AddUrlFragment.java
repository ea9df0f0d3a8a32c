/*
 * Builds the add-URL tab: it pages three how-to slides, wires the address field and the paste and
 * add buttons to listeners in this package, and watches the clipboard for as long as its view
 * exists. It observes the shared MainViewModel's videos and downloads through HistoryListObserver
 * and QueueListObserver. On each resume it offers a clipboard link that is not yet in addedLinks.
 * The extraction result arrives through videoListener, which saves a Download on success and in
 * every case calls endExtraction to restore the input and the button. endExtraction also counts
 * down a counter on StartupTimer.countingIdlingResource.
 */
package app.addurl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvinix.hypervid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;

import app.extractor.VideoListener;
import app.model.Slide;
import app.ui.main.MainViewModel;
import app.ui.util.StartupTimer;
import downloader.model.Download;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import util.ViewVisibility;

/**
 * The first tab: how-to slides, the address input with its paste and add buttons, and the dialogs
 * (first run, link offer, permission denied). The listeners in this package do the work.
 */
public final class AddUrlFragment extends Fragment {
    /**
     * Checked and requested by checkStoragePermission under request code 1.
     */
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Links already handled; onResume skips clipboard text found here. The set lives only in
     * memory, so it starts empty again when the fragment is recreated.
     */
    public final Set<String> addedLinks = new HashSet<>();
    /**
     * The primary clip read on the last resume; null when the clipboard holds nothing.
     */
    public ClipData clipData;
    public String clipboardText;
    public List historyList = new ArrayList();
    public List queueList = new ArrayList();
    /**
     * Registered as a field initializer because registerForActivityResult must be called while the
     * fragment is being constructed, before it is created; results go to PermissionResultCallback.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this));
    /**
     * Built on first use only, since requireContext throws before the fragment is attached; it is
     * not cancelable, so the exit button is the only way out.
     */
    public final Lazy permissionDeniedDialog = LazyKt.lazy(() -> new AlertDialog.Builder(requireContext())
            .setTitle(R.string.permission_title)
            .setMessage(R.string.permission_message)
            .setPositiveButton(R.string.exit, new FinishDialogClickListener(this))
            .setCancelable(false)
            .create());
    /**
     * VideoListener promises main-thread calls, so both methods may touch views directly.
     */
    public final VideoListener videoListener = new VideoListener() {
        @Override
        public void onExtracted(String videoUrl, String title) {
            // getFileExtensionFromUrl gives an empty string when the address has no extension, and
            // mp4 is used then: ".../clip.webm?x=1" gives webm, ".../watch" gives mp4.
            String extension = MimeTypeMap.getFileExtensionFromUrl(videoUrl);
            getViewModel().saveDownload(new Download(videoUrl, 0, title, 0L, 0L, System.currentTimeMillis(),
                    extension.isEmpty() ? "mp4" : extension, false, 0));
            // Passing null makes endExtraction clear both the typed address and any earlier error.
            endExtraction(null);
        }

        @Override
        public void onFailed(Throwable error) {
            // On failure the typed address is kept and the extract_error text appears under the
            // field.
            endExtraction(getString(R.string.extract_error));
        }
    };
    private ClipboardManager clipboard;
    private ClipboardChangeListener clipboardListener;

    /**
     * Fragment inflates this layout id itself, so no onCreateView override is needed.
     */
    public AddUrlFragment() {
        super(R.layout.fragment_add_url);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager2 slidePager = view.findViewById(R.id.slidePager);
        // Three fixed slides, all with the same placeholder image; the list size sets the page
        // count.
        slidePager.setAdapter(new SlideAdapter(Arrays.asList(
                new Slide(R.drawable.ic_placeholder, getString(R.string.slide1_title), getString(R.string.slide1_description)),
                new Slide(R.drawable.ic_placeholder, getString(R.string.slide2_title), getString(R.string.slide2_description)),
                new Slide(R.drawable.ic_placeholder, getString(R.string.slide3_title), getString(R.string.slide3_description)))));
        // attach must come after setAdapter, because TabLayoutMediator throws when the pager has
        // no adapter yet.
        new TabLayoutMediator((TabLayout) view.findViewById(R.id.slideTabs), slidePager, TabNumberConfigurator.INSTANCE).attach();
        ((TextInputLayout) view.findViewById(R.id.urlInputLayout)).getEditText().addTextChangedListener(new UrlTextWatcher(this));
        view.findViewById(R.id.btnPaste).setOnClickListener(new PasteUrlClickListener(this));
        view.findViewById(R.id.btnAddToDownloads).setOnClickListener(new StoragePermissionClickListener(this));
        // The listener added here is removed in onDestroyView, so it is registered for exactly the
        // view's lifetime.
        clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager.class);
        clipboardListener = new ClipboardChangeListener(this, clipboard);
        clipboard.addPrimaryClipChangedListener(clipboardListener);
        // Tied to the view's lifecycle so observers stop with the view and do not pile up when the
        // view is recreated.
        getViewModel().getVideos().observe(getViewLifecycleOwner(), new HistoryListObserver(this));
        getViewModel().getDownloads().observe(getViewLifecycleOwner(), new QueueListObserver(this));
        // firstrun defaults to true, so the dialog keeps appearing until that preference is stored
        // as false; the dialog cannot be cancelled, only accepted or exited.
        if (getViewModel().preferences.getBoolean("firstrun", true)) {
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.first_run_title)
                    .setMessage(R.string.first_run_message)
                    .setPositiveButton(R.string.ok, new FirstRunDialogClickListener(this))
                    .setNegativeButton(R.string.exit, new FinishActivityClickListener(this))
                    .setCancelable(false)
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offers a link found on the clipboard, unless it was offered before.
        clipData = clipboard.getPrimaryClip();
        // Only the first item's text is read; a clip with no items, or an item with no text,
        // yields null and no offer.
        CharSequence text = clipData == null || clipData.getItemCount() == 0 ? null : clipData.getItemAt(0).getText();
        // Patterns.WEB_URL must match the whole text, so a link surrounded by other words is not
        // offered.
        if (text != null && isValidUrl(text.toString()) && !addedLinks.contains(text.toString())) {
            String link = text.toString();
            // This dialog can be cancelled; dismissing it runs neither button's listener, so the
            // link is offered again on the next resume unless something else recorded it.
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.link_found)
                    .setMessage(link)
                    .setPositiveButton(R.string.download, new SetLinkClickListener(this, link))
                    .setNegativeButton(R.string.not_now, new AddLinkClickListener(this, link))
                    .show();
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before super so the system clipboard manager, which outlives this fragment,
        // stops holding a reference to it.
        clipboard.removePrimaryClipChangedListener(clipboardListener);
        super.onDestroyView();
    }

    public boolean isValidUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }

    public MainViewModel getViewModel() {
        // Scoped to the activity, so every tab shares one MainViewModel instance; requireActivity
        // throws when the fragment is detached.
        return new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    /** Asks for the storage permission when it is not granted; starts no extraction. */
    public void checkStoragePermission() {
        // When the permission is already granted nothing happens here.
        if (ContextCompat.checkSelfPermission(requireContext(), STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{STORAGE}, 1);
        }
    }

    /** Brings the input and the button back after an extraction, with the error if it failed. */
    private void endExtraction(String error) {
        // Counted down before the view check, so a result that arrives after the view is gone
        // still lowers the count.
        StartupTimer.countingIdlingResource.b.decrementAndGet();
        View view = getView();
        // getView is null once the view is destroyed; the download is already saved at this point,
        // so only the UI update is skipped.
        if (view == null) {
            return;
        }
        TextInputLayout layout = view.findViewById(R.id.urlInputLayout);
        // Only success clears the typed address; setError(null) then also removes an earlier
        // error.
        if (error == null) {
            EditText editText = layout.getEditText();
            editText.setText("");
        }
        layout.setError(error);
        ViewVisibility.show(layout);
        MaterialButton button = view.findViewById(R.id.btnAddToDownloads);
        button.setText(R.string.add_to_downloads);
        ViewVisibility.show(button);
    }
}
