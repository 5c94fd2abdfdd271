package lazy

import dagger.Lazy
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Lazies over a component's providers: the value is created on the first get() and kept.
 */
object LazyProviders {
    @JvmStatic
    fun <T : Any> lazyOf(provider: Provider<T>): Lazy<T> = DoubleCheck.lazy(provider)
}
