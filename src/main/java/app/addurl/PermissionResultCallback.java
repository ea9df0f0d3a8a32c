/*
 * Handles the result of the storage-permission request. When permission is granted, it reads the
 * URL field and launches ExtractVideoCoroutine for that text on a scope obtained from the
 * fragment. When it is denied, it shows the dialog held by permissionDeniedDialog.
 */
package app.addurl;

import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import com.dorvinix.hypervid.R;
import com.google.android.material.textfield.TextInputLayout;

public final class PermissionResultCallback implements ActivityResultCallback {
	public final AddUrlFragment fragment;

	@Override
	public final void onActivityResult(Object object) {
		AddUrlFragment fragment = this.fragment;
		Boolean granted = (Boolean) object;
		if (granted) {
			View root = fragment.getView();
			EditText editText = ((TextInputLayout) (root == null ? null : root.findViewById(R.id.urlInputLayout)))
					.getEditText();
			// A null edit text gives the string "null", which is passed on like any other URL.
			String url = String.valueOf(editText == null ? null : editText.getText());
			c.g.a.c.a.u0(i.p.o_2.a(fragment), null, null, new ExtractVideoCoroutine(fragment, url, null), 3, null);
		} else {
			((AlertDialog) fragment.permissionDeniedDialog.getValue()).show();
		}
	}

	public PermissionResultCallback(AddUrlFragment fragment) {
		this.fragment = fragment;
	}
}
