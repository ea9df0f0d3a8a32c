/*
 * Stateless one-argument function shared through a single instance; it passes a throwable to
 * q.a.a.e and returns Unit.
 */
package app.addurl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExtractVideoErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
	public static final ExtractVideoErrorLogger INSTANCE;

	static {
		INSTANCE = new ExtractVideoErrorLogger();
	}

	public ExtractVideoErrorLogger() {
		super(1);
	}

	@Override
	public Unit invoke(Throwable throwable) {
		q.a.a.e(throwable);
		return Unit.INSTANCE;
	}
}
