/*
 * LiveData observer that keeps queueList as a new mutable copy of each emitted list, just as
 * HistoryListObserver does for history.
 */
package app.addurl;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QueueListObserver implements Observer {
	public final AddUrlFragment fragment;

	@Override
	public final void onChanged(Object object) {
		List list = (List) object;
		this.fragment.queueList = CollectionsKt.toMutableList(list);
	}

	public QueueListObserver(AddUrlFragment fragment) {
		this.fragment = fragment;
	}
}
