package Ge;

/**
 * Stand-in for the IAB Open Measurement SDK's internal checks (shrinker name b_2): d fails on a
 * missing argument, e on a media event sent to a session that is not running.
 */
public final class b_2 {
    private b_2() {
    }

    public static void d(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void e(k4.j session) {
        if (!session.started) {
            throw new IllegalStateException("AdSession is not started");
        }
        if (session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }
}
