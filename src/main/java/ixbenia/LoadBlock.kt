package ixbenia

import app.ixbenia.load.IxbeNiaLoader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The load that SwitchProvider kind 14 starts in the loader's scope once the SDK is initialized.
 * It likely runs the loader's loadData, whose body no file shows, so it does nothing.
 */
class LoadBlock(
    val loader: IxbeNiaLoader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
