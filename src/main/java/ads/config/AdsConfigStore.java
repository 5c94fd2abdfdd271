package ads.config;

// Persistence service for the ads configuration
public final class AdsConfigStore extends PersistenceServiceImpl {
    
    /**
     * The single shared companion. This class adds no state of its own.
     */
    public static final AdsConfigStoreCompanion Companion = new AdsConfigStoreCompanion(null);
}
