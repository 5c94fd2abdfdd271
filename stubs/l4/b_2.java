package l4;

/**
 * Stand-in for the IAB Open Measurement SDK's MediaEvents (shrinker name b_2): a is the session whose publisher carries the media
 * events.
 */
public class b_2 {
    public final k4.j a;

    public b_2(k4.j session) {
        this.a = session;
    }
}
