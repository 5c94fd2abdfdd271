package app.migration;

import ae.a0_2;

public final class MainDispatcherProvider implements sd.c {
	@Override
	public Object get() {
		he.e_2 defaults = a0_2.a;
		// Returns the shared static instance instead of creating one per call.
		be.d_2 instance = fe.x_2.a;
		x2.f_2.j0(instance);
		return instance;
	}
}
