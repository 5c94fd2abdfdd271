package ads.config;

/**
 * Keeps the ads configuration across launches. The services look it up by this type and cast it
 * to the implementation they need (see AdsConfigStore).
 */
public interface PersistenceService {
}
