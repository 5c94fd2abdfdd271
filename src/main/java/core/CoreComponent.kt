package core

import di.AppConfigHolder
import di.FelisComponentProvider

/**
 * The Felis core component as the feature modules reach it: the SDK's component
 * (di.AppConfigHolder) that FelisInitProvider builds at process start.
 */
object CoreComponent {
    @JvmStatic
    fun getInstance(): AppConfigHolder = FelisComponentProvider.provide()

    @JvmStatic
    fun obtain(): AppConfigHolder = FelisComponentProvider.provide()
}
