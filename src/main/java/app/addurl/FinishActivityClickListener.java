/*
 * Dialog button handler that finishes the hosting activity; requireActivity throws if the fragment
 * is detached when pressed.
 */
package app.addurl;

import android.content.DialogInterface;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
	public final AddUrlFragment fragment;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		this.fragment.requireActivity().finish();
	}

	public FinishActivityClickListener(AddUrlFragment fragment) {
		this.fragment = fragment;
	}
}
