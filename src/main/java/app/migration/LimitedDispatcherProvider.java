package app.migration;

import ae.a0_2;

public final class LimitedDispatcherProvider implements sd.c {
	@Override
	public Object get() {
		he.e_2 defaults = a0_2.a;
		// The returned dispatcher runs at most four tasks at a time.
		ae.E_2 limited = he.d_2.d.limitedParallelism(4);
		x2.f_2.j0(limited);
		return limited;
	}
}
