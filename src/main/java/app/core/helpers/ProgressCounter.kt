package app.core.helpers

import felis.di.ServiceLocator
import network.FetchRepository

object ProgressCounter {
    /** Made on first use, from the Felis component (ProviderFactory kind 8 is this initializer). */
    @JvmField
    val repository: Lazy<FetchRepository> = lazy { FetchRepository(ServiceLocator.get()) }
}
