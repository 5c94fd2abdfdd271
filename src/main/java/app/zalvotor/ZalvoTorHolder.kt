package app.zalvotor

import app.welcome.WelcomeComponent
import felis.di.ServiceLocator

/**
 * The welcome screen's component, built once from the app's component on first use (a test's new
 * application sets its own).
 */
object ZalvoTorHolder {
    @JvmField
    var component: Lazy<WelcomeComponent> = lazy { WelcomeComponent(ServiceLocator.get()) }
}
