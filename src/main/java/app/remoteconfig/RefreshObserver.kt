/*
 * Acts as a ConfigState observer: each ConfigLoaded launches a coroutine in the reader's scope
 * that recomputes block on reader and updates liveData through LiveDataUpdateContinuation, and
 * other states are ignored.
 */
package app.remoteconfig

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import model.ConfigLoaded
import model.ConfigState

class RefreshObserver(
    val reader: AdSourceFetcher,
    val block: suspend AdSourceFetcher.() -> Any?,
    val isFirstValue: Ref.BooleanRef,
    val liveData: MediatorLiveData<Any?>,
) : (ConfigState) -> Unit {

    override fun invoke(state: ConfigState) {
        if (state is ConfigLoaded) {
            val update = LiveDataUpdateContinuation(block, reader, isFirstValue, liveData)
            reader.scope.launch {
                update.update()
            }
        }
    }
}
