/*
 * Supplies a new Clock that reads elapsed realtime on every get call.
 */
package app.time;

import provision.InstanceProvider;

public final class ElapsedClockProvider implements InstanceProvider {

	@Override
	public Object get() {
		return new Clock(Clock.ELAPSED);
	}

}
