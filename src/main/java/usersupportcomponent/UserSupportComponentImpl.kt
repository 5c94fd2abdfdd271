package usersupportcomponent

import app.buildinfo.AppInfoProvider
import di.AppConfigHolder
import javax.inject.Provider

/**
 * The user-support feature's component, on top of the core component: it hands out the app's
 * build and user facts that a support mail carries.
 */
class UserSupportComponentImpl(val coreComponent: AppConfigHolder) {
    val dependencyProvider: Provider<AppInfoProvider> = Provider { coreComponent.getAppInfoProvider() }
}
