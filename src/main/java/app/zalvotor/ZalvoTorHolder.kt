package app.zalvotor

import app.welcome.WelcomeComponent
import felis.di.ServiceLocator

/**
 * The welcome screen's component, built once from the app's component on first use.
 */
object ZalvoTorHolder {
    @JvmField
    val component: Lazy<WelcomeComponent> = lazy { WelcomeComponent(ServiceLocator.get()) }
}
