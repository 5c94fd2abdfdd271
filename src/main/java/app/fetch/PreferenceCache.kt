package app.fetch

import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The storage's metadata cache: the [CacheHolder]'s LRU cache, made when first used, and the
 * dispatcher its reads and writes run on.
 */
class PreferenceCache(val dispatcher: CoroutineDispatcher, val holder: Lazy<*>)
