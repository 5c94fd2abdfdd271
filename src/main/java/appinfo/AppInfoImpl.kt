package appinfo

import com.ixtenix.felis.core.info.AppBuildType

/**
 * The app's identity as the ad SDK's set-up reads it (SwitchProvider kind 14): its identifier, its
 * version and its build type.
 */
class AppInfoImpl(
    val appIdentifier: String,
    val appVersion: String,
    val buildType: AppBuildType,
)
