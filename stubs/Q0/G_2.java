package Q0;

/**
 * Stand-in for the IAB Open Measurement SDK's VastProperties (shrinker name G_2): a tells whether the ad is skippable, b the skip
 * offset in seconds (null when not skippable).
 */
public final class G_2 {
    public final boolean a;
    public final Float b;

    public G_2(boolean skippable, Float skipOffset) {
        this.a = skippable;
        this.b = skipOffset;
    }
}
