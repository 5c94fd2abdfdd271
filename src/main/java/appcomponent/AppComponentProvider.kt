package appcomponent

import di.FelisComponentImpl
import felis.di.ServiceLocator

/**
 * The Felis app component that the compliance component is built on: ServiceLocator.get() cast to
 * FelisComponentImpl, as ServiceFactory reads it.
 */
object AppComponentProvider {
    @JvmStatic
    fun get(): FelisComponentImpl = ServiceLocator.get() as FelisComponentImpl
}
