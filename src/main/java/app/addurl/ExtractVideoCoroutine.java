/*
 * Suspend-lambda body that runs once and returns without waiting for the fetch. It counts a new
 * busy task on the startup idling resource, relabels and then hides the add button, and hides the
 * URL input. It then starts a FetchVideoCoroutine as a separate job, using a fresh VideoExtractor,
 * the given URL and the fragment's video listener. That job is handed the shared error logger.
 */
package app.addurl;

import android.os.SystemClock;
import android.view.View;

import app.extractor.VideoExtractor;
import app.extractor.VideoListener;
import app.ui.main.FetchVideoCoroutine;
import app.ui.main.MainViewModel;
import app.ui.util.StartupTimer;

import com.dorvinix.hypervid.R;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

import l.a.b1;
import l.a.w0;
import l.a.y;

import util.ViewVisibility;

@k.m.j.a.e(c = "com.dorvinix.hypervid.ui.add.AddUrlFragment$extractVideo$1", f = "AddUrlFragment.kt", l = {}, m = "invokeSuspend")
public final class ExtractVideoCoroutine extends k.m.j.a.h implements k.o.a.p_2<y, k.m.d<? super Unit>, Object> {
	public final AddUrlFragment fragment;
	public final String videoUrl;

	public ExtractVideoCoroutine(AddUrlFragment addUrlFragment, String string, k.m.d<? super ExtractVideoCoroutine> continuation) {
		super(2, (k.m.d) continuation);
		this.fragment = addUrlFragment;
		this.videoUrl = string;
	}

	@Override
	public Object g(Object object, Object object2) {
		// Builds a fresh instance bound to the given continuation and runs its body straight away,
		// so every invocation starts with clean state.
		return new ExtractVideoCoroutine(this.fragment, this.videoUrl, (k.m.d) object2).s(Unit.INSTANCE);
	}

	@Override
	public final Object s(Object object) {
		c.g.a.c.a.b1(object);
		// the first pending task marks when the app became busy
		i.w.a.a.a idlingResource = StartupTimer.countingIdlingResource;
		// getAndIncrement returns the old count. With 0 pending, the time is stamped and the count
		// becomes 1. With 2 pending, only the count rises, to 3.
		if (idlingResource.b.getAndIncrement() == 0) {
			idlingResource.c = SystemClock.uptimeMillis();
		}
		View view = this.fragment.getView();
		((MaterialButton) (view == null ? null : view.findViewById(R.id.btnAddToDownloads)))
				.setText(this.fragment.getString(R.string.extracting));
		view = this.fragment.getView();
		View button;
		if (view == null) {
			button = null;
		}
		else {
			button = view.findViewById(R.id.btnAddToDownloads);
		}
		ViewVisibility.hide(button);
		view = this.fragment.getView();
		View urlInputLayout;
		if (view == null) {
			urlInputLayout = null;
		}
		else {
			urlInputLayout = view.findViewById(R.id.urlInputLayout);
		}
		ViewVisibility.hide(urlInputLayout);
		MainViewModel mainViewModel = this.fragment.getViewModel();
		String videoUrl = this.videoUrl;
		VideoListener listener = this.fragment.videoListener;
		VideoExtractor extractor = new VideoExtractor();
		// The view model is passed as the scope source for the fetch job. The job is then given
		// ExtractVideoErrorLogger, which logs any throwable it receives.
		w0 job = c.g.a.c.a.u0(i.h.b.g.z(mainViewModel), null, null, new FetchVideoCoroutine(extractor, videoUrl, listener, null), 3, null);
		((b1) job).z(false, true, ExtractVideoErrorLogger.INSTANCE);
		return Unit.INSTANCE;
	}

	@Override
	public final k.m.d<Unit> k(Object object, k.m.d<?> continuation) {
		// Creates a new instance bound to the supplied continuation; the first argument is
		// ignored.
		return (k.m.d<Unit>) (k.m.d) new ExtractVideoCoroutine(this.fragment, this.videoUrl, (k.m.d) continuation);
	}
}
