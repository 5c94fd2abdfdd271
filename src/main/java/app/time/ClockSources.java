/*
 * Holds one shared provider each for wall-clock and elapsed-time Clock instances.
 */
package app.time;

public abstract class ClockSources {

	public static final WallClockProvider wallClock = new WallClockProvider();
	public static final ElapsedClockProvider elapsedClock = new ElapsedClockProvider();

}
