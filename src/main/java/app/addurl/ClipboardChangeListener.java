/*
 * Reacts to clipboard changes by caching the new primary clip on the fragment. When the text of
 * the clip's first item passes the fragment's URL check, it copies that text into the URL input
 * field. Text that fails the check is ignored, and missing text is only logged.
 */
package app.addurl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.EditText;

import com.dorvinix.hypervid.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
	public final AddUrlFragment fragment;
	public final ClipboardManager clipboardManager;

	@Override
	public final void onPrimaryClipChanged() {
		AddUrlFragment fragment = this.fragment;
		ClipData primaryClip = this.clipboardManager.getPrimaryClip();
		// The clip is cached even when null, so the paste button always reads the most recent
		// clip.
		fragment.clipData = primaryClip;
		ClipData.Item itemAt;
		CharSequence text;
		if (primaryClip != null && (itemAt = primaryClip.getItemAt(0)) != null) {
			text = itemAt.getText();
		} else {
			text = null;
		}
		if (text != null) {
			if (fragment.isValidUrl(text.toString())) {
				View root = fragment.getView();
				// Each lookup allows for a missing view, layout or edit text, so this path skips
				// the update instead of throwing.
				TextInputLayout layout = (TextInputLayout) (root == null ? null : root.findViewById(R.id.urlInputLayout));
				if (layout != null) {
					EditText editText = layout.getEditText();
					if (editText != null) {
						editText.setText(text.toString());
					}
				}
			}
		} else {
			q.a.a.b("clipText is null");
		}
	}

	public ClipboardChangeListener(AddUrlFragment fragment, ClipboardManager clipboardManager) {
		this.fragment = fragment;
		this.clipboardManager = clipboardManager;
	}
}
