/*
 * LiveData observer that replaces historyList with a new mutable copy of each emitted list, so
 * fragment edits don't alter the emitted list.
 */
package app.addurl;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HistoryListObserver implements Observer {
	public final AddUrlFragment fragment;

	@Override
	public final void onChanged(Object object) {
		List list = (List) object;
		this.fragment.historyList = CollectionsKt.toMutableList(list);
	}

	public HistoryListObserver(AddUrlFragment fragment) {
		this.fragment = fragment;
	}
}
