package privacy;

/**
 * The privacy policy part of the remote config, as the config's live data delivers it.
 */
public final class PrivacyPolicyResult {
    public PrivacyPolicy policy;
}
