/*
 * Click handler that asks the fragment's permission launcher for WRITE_EXTERNAL_STORAGE on every
 * tap; the tapped view is ignored.
 */
package app.addurl;

import android.view.View;

public final class StoragePermissionClickListener implements View.OnClickListener {
	public final AddUrlFragment fragment;

	@Override
	public final void onClick(View view) {
		this.fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
	}

	public StoragePermissionClickListener(AddUrlFragment fragment) {
		this.fragment = fragment;
	}
}
