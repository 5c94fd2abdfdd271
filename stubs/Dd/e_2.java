package Dd;

/**
 * Stand-in for the ad-measurement part of the shrinker's merged class Dd.e_2: d builds the IAB
 * Open Measurement SDK's AdSessionConfiguration (creative type, impression owner, media events
 * owner). The merged class's other, project-side members (fields e, f, d_4, method l) are not
 * here: their callers are still out of the build.
 */
public final class e_2 {
    /** The session configuration k4.b_2.b takes. */
    public static final class Configuration {
        public final k4.d_2 creativeType;
        public final k4.g impressionOwner;
        public final k4.g mediaEventsOwner;

        Configuration(k4.d_2 creativeType, k4.g impressionOwner, k4.g mediaEventsOwner) {
            this.creativeType = creativeType;
            this.impressionOwner = impressionOwner;
            this.mediaEventsOwner = mediaEventsOwner;
        }
    }

    private e_2() {
    }

    public static Configuration d(k4.d_2 creativeType, k4.g impressionOwner, k4.g mediaEventsOwner) {
        if (creativeType == null) {
            throw new IllegalArgumentException("CreativeType is null");
        }
        if (impressionOwner == null) {
            throw new IllegalArgumentException("Impression owner is null");
        }
        if (impressionOwner == k4.g.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }
        return new Configuration(creativeType, impressionOwner, mediaEventsOwner);
    }
}
