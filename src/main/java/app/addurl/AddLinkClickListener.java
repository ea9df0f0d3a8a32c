/*
 * Dialog button handler that adds its link to the fragment's addedLinks when pressed, without
 * touching the URL field or asking for permission.
 */
package app.addurl;

import android.content.DialogInterface;

public final class AddLinkClickListener implements DialogInterface.OnClickListener {
	public final AddUrlFragment fragment;
	public final String link;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		this.fragment.addedLinks.add(this.link);
	}

	public AddLinkClickListener(AddUrlFragment fragment, String link) {
		this.fragment = fragment;
		this.link = link;
	}
}
