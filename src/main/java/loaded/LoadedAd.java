package loaded;

/**
 * An ad a load session got, with the id of the provider that loaded it (saved as the last
 * provider that loaded an ad for its network).
 */
public final class LoadedAd {
    public String providerId;

}
