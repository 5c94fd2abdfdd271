package vivo.billing

import kotlinx.coroutines.CoroutineDispatcher

/**
 * vivo's side of the purchases: where order queries run, and the query itself.
 */
class VivoRepository(
    @JvmField val dispatcher: CoroutineDispatcher,
) {
    @JvmField
    val orderQuery: VivoOrderQuery = VivoOrderQuery()
}
