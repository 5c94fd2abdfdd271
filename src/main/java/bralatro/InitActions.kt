package bralatro

import kotlinx.coroutines.CoroutineScope

/**
 * [AdInitAction] is the compiled suspend block that initializes the vivo ad SDK; the adapters hand
 * it to withContext as that block.
 */
@Suppress("UNCHECKED_CAST")
internal fun initAction(action: AdInitAction): suspend CoroutineScope.() -> Any? =
    action as suspend CoroutineScope.() -> Any?
