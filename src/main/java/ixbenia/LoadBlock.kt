package ixbenia

import app.compliance2.SubjectContext
import app.ixbenia.load.IxbeNiaLoader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The load that SwitchProvider kind 14 starts in the loader's scope once the SDK is initialized:
 * it hands the SDK the subject's context, which brings the compliance state up to date.
 */
class LoadBlock(
    val loader: IxbeNiaLoader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loader.sdk.setPolicyCallback(SubjectContext())
    }
}
