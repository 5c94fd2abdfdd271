package app.fetch

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Fetched answers kept by key, each [CacheEntry] with the time it was stored. An entry is stale
 * once its ttl has passed since then; [removeStaleCache] drops the stale ones under a lock.
 */
class CacheStore {
    private val mutex = Mutex()
    internal val entries = LinkedHashMap<String, Pair<CacheEntry, Long>>()

    private suspend fun removeStaleCache(): List<String> = mutex.withLock {
        val time = System.currentTimeMillis()
        val list = ArrayList<String>()
        val iterator = entries.entries.iterator()
        while (iterator.hasNext()) {
            val (key, value) = iterator.next()
            if (value.second + value.first.ttlMillis < time) {
                iterator.remove()
                list.add(key)
            }
        }
        list
    }

    companion object {
        /** Runs the stale-cache removal for a caller that holds its own continuation. */
        @JvmStatic
        fun `_access$removeStaleCache`(store: CacheStore, continuation: Continuation<Any?>): Any? =
            (CacheStore::removeStaleCache as suspend (CacheStore) -> Any?)
                .startCoroutineUninterceptedOrReturn(store, continuation)
    }
}
