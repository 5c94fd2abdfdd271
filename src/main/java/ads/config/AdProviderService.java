package ads.config;

/**
 * Gives the ad providers' factories to the mediation; AdapterProxyRegistry keeps them per ad type.
 */
public interface AdProviderService {
}
