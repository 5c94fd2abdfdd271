package app.remoteconfig

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/**
 * isFirstValue is a shared Ref, so the first-value flag carries across updates.
 */
class LiveDataUpdateContinuation(
    val block: suspend AdSourceFetcher.() -> Any?,
    val reader: AdSourceFetcher,
    val isFirstValue: Ref.BooleanRef,
    val liveData: MediatorLiveData<Any?>,
) {
    suspend fun update() {
        val newValue = block(reader)
        // The first value is always published, later ones only when they change
        if (isFirstValue.element || liveData.value != newValue) {
            isFirstValue.element = false
            // LiveData.setValue must run on the main thread.
            liveData.value = newValue
        }
    }
}
