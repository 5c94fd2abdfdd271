package app.buildinfo;

/**
 * The environment information together with the advertising id source it reads from.
 */
public interface EnvironmentInfoImpl extends EnvironmentInfo {
    AdvertisingIdProvider getAdvertisingIdProvider();
}
