package app.addurl;

import androidx.lifecycle.Observer;

import java.util.List;

public final class HistoryListObserver implements Observer {
	public final AddUrlFragment fragment;

	@Override
	public final void onChanged(Object object) {
		List list = (List) object;
		// Each emission replaces historyList as a whole instead of merging into it.
		this.fragment.historyList = k.l.b.l(list);
	}

	public HistoryListObserver(AddUrlFragment fragment) {
		this.fragment = fragment;
	}
}
