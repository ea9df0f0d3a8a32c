package app.addurl;

import i.p.u;

import java.util.List;

public final class QueueListObserver implements u {
	public final AddUrlFragment fragment;

	@Override
	public final void a(Object object) {
		List list = (List) object;
		// Each emission replaces queueList as a whole instead of merging into it.
		this.fragment.queueList = k.l.b.l(list);
	}

	public QueueListObserver(AddUrlFragment fragment) {
		this.fragment = fragment;
	}
}
