/*
 * Updates the add screen after every edit to the URL field. Text that passes the fragment's URL
 * check shows the add button and turns the input layout's error state off. Any other text hides
 * the button and turns the error state on. Only afterTextChanged does work; the two other
 * callbacks are empty.
 */
package app.addurl;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorvinix.hypervid.R;
import com.google.android.material.textfield.TextInputLayout;

import util.ViewVisibility;

public final class UrlTextWatcher implements TextWatcher {
	public final AddUrlFragment fragment;

	public UrlTextWatcher(AddUrlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// A null editable skips the update, so the button and error state stay as they were.
		if (editable != null) {
			AddUrlFragment fragment = this.fragment;
			String text = editable.toString();
			TextInputLayout layout;
			boolean errorEnabled;
			if (fragment.isValidUrl(text)) {
				View root = fragment.getView();
				View button;
				if (root == null) {
					button = null;
				} else {
					button = root.findViewById(R.id.btnAddToDownloads);
				}
				ViewVisibility.show(button);
				root = fragment.getView();
				layout = (TextInputLayout) (root != null ? root.findViewById(R.id.urlInputLayout) : null);
				errorEnabled = false;
			} else {
				View root = fragment.getView();
				View button;
				if (root == null) {
					button = null;
				} else {
					button = root.findViewById(R.id.btnAddToDownloads);
				}
				ViewVisibility.hide(button);
				root = fragment.getView();
				layout = (TextInputLayout) (root != null ? root.findViewById(R.id.urlInputLayout) : null);
				errorEnabled = true;
			}
			// One call serves both branches once the value is chosen; for example, text that fails
			// the check gives errorEnabled true.
			layout.setErrorEnabled(errorEnabled);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}
}
