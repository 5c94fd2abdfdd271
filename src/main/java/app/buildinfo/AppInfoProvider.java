package app.buildinfo;

import app.uid.UidRetriever;

/**
 * The full view of the app's environment: build, device, locale and user id.
 */
public interface AppInfoProvider extends BuildEnvironmentInfo, BuildInfo, EnvironmentInfoImpl {
    UidRetriever getUidRetriever();

    String getPlatform();

    String getLocaleCode();

    String getCountryCode();

    long getVersionCode();
}
