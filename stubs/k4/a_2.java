package k4;

/**
 * Stand-in for the IAB Open Measurement SDK's AdEvents (shrinker name a_2): c reports the ad loaded with its properties, b the
 * impression.
 */
public interface a_2 {
    void c(Q0.G_2 properties);

    void b();
}
