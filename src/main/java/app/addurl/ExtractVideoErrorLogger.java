package app.addurl;

public final class ExtractVideoErrorLogger extends k.o.b.g implements k.o.a.l_2<Throwable, k.k_2> {
	public static final ExtractVideoErrorLogger INSTANCE;

	static {
		// Stateless, so one shared instance serves every fetch job.
		INSTANCE = new ExtractVideoErrorLogger();
	}

	public ExtractVideoErrorLogger() {
		super(1);
	}

	@Override
	public Object c(Object object) {
		q.a.a.e((Throwable) object);
		return k.k_2.a;
	}
}
