/*
 * Dialog button handler that, on API 23 and above, clears the "firstrun" flag and asks the
 * fragment to check storage permission; below 23 it does nothing.
 */
package app.addurl;

import android.content.DialogInterface;
import android.os.Build;

public final class FirstRunDialogClickListener implements DialogInterface.OnClickListener {
	public final AddUrlFragment fragment;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		AddUrlFragment fragment = this.fragment;
		// runtime permissions only exist from Android 6.0 (API 23) on
		if (Build.VERSION.SDK_INT >= 23) {
			// apply stores the flag asynchronously, so the click does not block on disk.
			fragment.getViewModel().preferences.edit().putBoolean("firstrun", false).apply();
			fragment.checkStoragePermission();
		}
	}

	public FirstRunDialogClickListener(AddUrlFragment fragment) {
		this.fragment = fragment;
	}
}
