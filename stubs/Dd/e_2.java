package Dd;

/**
 * The shrinker's merged class Dd.e_2. Its static d is a stand-in for the IAB Open Measurement
 * SDK's AdSessionConfiguration (creative type, impression owner, media events owner). Its
 * instances are the project's merged helpers: e, f and d_4 hold whatever the role in use puts there
 * (the notification loader's JSON converter in e; the reward icon task's holder of the reward
 * helper in f and its reward item in d_4), and l takes each stored local notification that was
 * read back, keeping the latest record of each id in order. app.core.helpers.MultiRoleHelper is
 * the project's name for it and extends it.
 */
public class e_2 {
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

    public Object e;
    public Object f;
    public Object d_4;
    public final java.util.Map<Integer, com.ixtenix.felis.core.notifications.NotificationData> notifications =
            new java.util.LinkedHashMap<>();

    public e_2() {
    }

    /** Keeps a notification read back from the store; a later record of the same id replaces it. */
    public final void l(com.ixtenix.felis.core.notifications.NotificationData data) {
        notifications.put(data.id, data);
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
