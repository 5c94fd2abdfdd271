package app.buildinfo;

import com.ixtenix.felis.core.info.AppBuildType;

/**
 * Build and device information of the running app. AppInfoProvider, BuildEnvironmentInfo,
 * BuildInfo and EnvironmentInfoImpl are further names for the same object, which
 * AppLifecycleTracker implements.
 */
public interface EnvironmentInfo {
    WebViewHolder getDeviceInfo();

    AppBuildType getBuildType();
}
