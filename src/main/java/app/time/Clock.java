package app.time;

import android.os.SystemClock;

public final class Clock  {

	public static final int WALL = 1;
	public static final int ELAPSED = 0;

	public final int type;

	public Clock(int type) {
		this.type = type;
	}

	// Any type other than ELAPSED reads the wall clock.
	public long elapsedMillis() {
		switch (type) {
			case ELAPSED:
				// Counts from boot, includes deep sleep and ignores wall-clock changes.
				return SystemClock.elapsedRealtime();
			default:
				return System.currentTimeMillis();
		}
	}

}
