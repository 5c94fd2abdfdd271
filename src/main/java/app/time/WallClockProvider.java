/*
 * Supplies a new Clock that reads wall time on every get call.
 */
package app.time;

import provision.InstanceProvider;

public final class WallClockProvider implements InstanceProvider {

	@Override
	public Object get() {
		return new Clock(Clock.WALL);
	}

}
