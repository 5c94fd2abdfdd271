package network

import di.AppConfigHolder
import game.GamePlugin
import javax.inject.Provider

/**
 * Built once from the Felis component (app.core.helpers.ProgressCounter.repository); it hands out
 * the game plugin. No file shows how the plugin is got, so its provider refuses.
 */
class FetchRepository(val component: AppConfigHolder) {
    @JvmField
    val pluginProvider: Provider<GamePlugin> = Provider { error("No file shows how the game plugin is got") }
}
