package ads.mediation

import ads.AdLoadParams
import ads.AdLoader
import android.app.Activity
import app.adcache.AdStorageController
import app.notify.NotificationTracker
import app.processor.AdProcessor
import app.selection.SelectionResult

/**
 * Runs a selector's processors one after another until one fills (state 2); one that fails, times
 * out or is skipped hands on to the next. The run is unfilled once every processor has run
 * without a fill.
 */
class WaterfallAdSelector(
    private val label: String,
    storage: AdStorageController,
    notifications: NotificationTracker,
) : AbstractAdSelector(storage, 0, null, notifications) {
    private var total = 0
    private var finished = 0
    private var filled = false

    override fun settings(): SelectorSettings = SelectorSettings(label)

    override fun runProcessors(
        processors: ArrayList<AdProcessor>, adUnits: ArrayList<Any>?,
        activity: Activity, selector: AdLoadParams, loader: AdLoader,
        configs: List<Any>?
    ): ArrayList<SelectionResult>? {
        total = processors.size
        finished = 0
        filled = false
        return super.runProcessors(processors, adUnits, activity, selector, loader, configs)
    }

    override fun onProcessorStateChanged(processor: AdProcessor, result: Int, lastProcessor: AdProcessor?) {
        super.onProcessorStateChanged(processor, result, lastProcessor)
        finished++
        filled = filled || result == 2
    }

    override fun chooseResult(selector: AdLoadParams, configs: List<Any>?): ArrayList<SelectionResult>? = when {
        filled -> arrayListOf(Result(true))
        finished >= total -> arrayListOf(Result(false))
        else -> null
    }

    private class Result(private val filled: Boolean) : SelectionResult {
        override fun isFilled(): Boolean = filled
    }
}
