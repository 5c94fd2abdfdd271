package app.analytics

import app.analytics.dispatch.AnalyticsDispatcher
import app.analytics2.AnalyticsEvent
import app.prefs.PrefsStore
import app.sync.SyncResult
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's analytics logger. Events are held in [buffers] until the user's compliance
 * preferences have been collected and a [listener] is set; then each goes to the listener on its
 * single scope, in the order logged.
 */
class AnalyticsEventSink(
    private val buffers: FrameBuffers,
    val scope: CoroutineScope,
    private val prefs: PrefsStore,
) : AnalyticsLogger {

    /** Where events are handed on; while null they stay buffered. */
    @JvmField
    @Volatile
    var listener: AnalyticsDispatcher? = null

    lateinit var externalTrackerList: List<*>

    private val flags = ConcurrentHashMap<String, Boolean>()

    @Volatile
    private var preferencesCollected = false

    /**
     * An event whose group is switched off is dropped, unless it is marked alwaysEnabled. A group
     * the settings don't name counts as on.
     */
    override fun logEvent(event: AnalyticsEvent) {
        val group = event.groupId
        if (!event.alwaysEnabled && group != null && getFlag(group) == false) {
            return
        }
        buffers.add(event)
        if (preferencesCollected) {
            flush()
        }
    }

    override fun getFlag(name: String): Boolean? = flags[name]

    /** Switches the analytics group [name] on or off, as the analytics settings say. */
    fun setFlag(name: String, enabled: Boolean) {
        flags[name] = enabled
    }

    /** From now on events are handed on; those held so far go first. */
    fun onPreferencesCollected() {
        preferencesCollected = true
        flush()
    }

    /**
     * Takes an event wrapped with the compliance preferences it carries (ads.verify.EventCollector
     * kind 1). No file shows how the sink sends such a result, so nothing is done.
     */
    fun send(result: SyncResult) {
    }

    /** Hands every buffered event to the listener; without a listener they stay buffered. */
    fun flush() {
        val dispatcher = listener ?: return
        val events = buffers.drain()
        if (events.isEmpty()) {
            return
        }
        dispatcher.singleScope.launch {
            for (event in events) {
                if (event.immediate) {
                    dispatcher.onAltSettingsEvent(event)
                } else {
                    dispatcher.onSettingsEvent(event)
                }
            }
        }
    }
}
