package privacy;

/**
 * A privacy policy version from the remote config. Its id names the preference that records the
 * policy as accepted ("privacyPolicy" + id).
 */
public final class PrivacyPolicy {
    public int id;
}
