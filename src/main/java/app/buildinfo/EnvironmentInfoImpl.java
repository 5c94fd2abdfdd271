package app.buildinfo;

/**
 * The environment information together with the advertising id source it reads from.
 */
public interface EnvironmentInfoImpl extends EnvironmentInfo {
    AdvertisingIdProvider getAdvertisingIdProvider();

    /** The source of the bid request's gpsId. */
    default GpsIdProvider getGpsIdProvider() {
        return new GpsIdProvider();
    }
}
