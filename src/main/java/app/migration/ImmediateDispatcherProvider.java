package app.migration;

import ae.N0_2;
import ae.a0_2;

public final class ImmediateDispatcherProvider implements sd.c {
	@Override
	public Object get() {
		he.e_2 defaults = a0_2.a;
		// The shared instance must be an N0_2; getImmediate() is taken from it.
		N0_2 immediate = ((N0_2) fe.x_2.a).getImmediate();
		x2.f_2.j0(immediate);
		return immediate;
	}
}
