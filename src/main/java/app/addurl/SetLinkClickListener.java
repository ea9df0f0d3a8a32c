/*
 * Dialog button handler that puts its link into the URL field, asks for write-storage permission
 * and records the link in addedLinks, so extraction waits on the permission result.
 */
package app.addurl;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.dorvinix.hypervid.R;
import com.google.android.material.textfield.TextInputLayout;

public final class SetLinkClickListener implements DialogInterface.OnClickListener {
	public final AddUrlFragment fragment;
	public final String link;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		AddUrlFragment fragment = this.fragment;
		String link = this.link;
		View root = fragment.getView();
		EditText editText = ((TextInputLayout) (root == null ? null : root.findViewById(R.id.urlInputLayout)))
				.getEditText();
		if (editText != null) {
			editText.setText(link);
		}
		fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
		// launch does not block, so the link is recorded whatever the permission outcome turns out
		// to be.
		fragment.addedLinks.add(link);
	}

	public SetLinkClickListener(AddUrlFragment fragment, String link) {
		this.fragment = fragment;
		this.link = link;
	}
}
