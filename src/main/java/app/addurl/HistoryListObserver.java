package app.addurl;

import i.p.u;

import java.util.List;

public final class HistoryListObserver implements u {
	public final AddUrlFragment fragment;

	@Override
	public final void a(Object object) {
		List list = (List) object;
		// Each emission replaces historyList as a whole instead of merging into it.
		this.fragment.historyList = k.l.b.l(list);
	}

	public HistoryListObserver(AddUrlFragment fragment) {
		this.fragment = fragment;
	}
}
