/*
 * Paste button handler that reads the first item of the clip cached by ClipboardChangeListener. It
 * saves that item's text as clipboardText and puts it into the URL field only if it has the
 * required prefix. Nothing happens until a clip has been cached.
 */
package app.addurl;

import android.content.ClipData;
import android.view.View;
import android.widget.EditText;

import com.dorvinix.hypervid.R;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

public final class PasteUrlClickListener implements View.OnClickListener {
	public final AddUrlFragment fragment;

	@Override
	public final void onClick(View view) {
		AddUrlFragment fragment = this.fragment;
		ClipData clipData = fragment.clipData;
		if (clipData != null) {
			ClipData.Item itemAt = clipData.getItemAt(0);
			// String.valueOf turns a missing item or text into "null", which fails the
			// case-sensitive prefix test, so nothing is pasted.
			fragment.clipboardText = String.valueOf(itemAt == null ? null : itemAt.getText());
			// only Facebook links are pasted into the input
			if (StringsKt.startsWith(fragment.clipboardText, "https://www.facebook.com/", false)) {
				View root = fragment.getView();
				EditText editText = ((TextInputLayout) (root == null ? null : root.findViewById(R.id.urlInputLayout)))
						.getEditText();
				if (editText != null) {
					editText.setText(fragment.clipboardText);
				}
			}
		}
	}

	public PasteUrlClickListener(AddUrlFragment fragment) {
		this.fragment = fragment;
	}
}
