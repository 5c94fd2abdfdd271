package app.ads.manager

import androidx.lifecycle.coroutineScope
import callbacks.AdCallback
import com.ixtenix.inventory.api.core.AdUnits
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One of the plugin's trigger events has happened: it waits its remaining delay (at least its
 * least delay) and then, unless its cooldown runs, loads its ad through the activity's ad SDK. The
 * load's end goes to its listener; a failed load is the next trigger event.
 */
fun AdLoader.trigger(event: AdEvent) {
    if (event !in triggerEvents) return
    lifecycle.coroutineScope.launch(dispatcher) {
        delay(maxOf(getRemainingDelay() as Long, minDelay))
        state.currentTime = System.currentTimeMillis()
        val sdk = adSdk
        if (isCooldownActive || sdk == null) return@launch
        state.lastEventTime = state.currentTime
        loadRewardedAd(sdk, activity, object : AdCallback {
            override fun onLoadRequested(adUnits: AdUnits) {
                listener?.onLoadRequested(adUnits)
                trigger(AdEvent.OnLoadFailed)
            }

            override fun onLoadCompleted(adUnits: AdUnits) {
                listener?.onLoadCompleted(adUnits)
            }
        })
    }
}
