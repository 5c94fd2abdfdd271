package appcomponent

import di.FelisComponentImpl
import felis.di.ServiceLocator

/**
 * The Felis app component that the compliance component is built on: the one the service locator
 * holds (the cast fails if it holds another).
 */
object AppComponentProvider {
    @JvmStatic
    fun get(): FelisComponentImpl = ServiceLocator.get() as FelisComponentImpl
}
