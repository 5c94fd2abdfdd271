package tracing

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicInteger

/**
 * Keeps the start of each trace and the duration of each traced section in memory, in the order
 * they ran.
 */
class EventRegistry : ComponentService {

    /** Trace name to its start time (elapsed realtime, ms). */
    val traceStarts = LinkedHashMap<String, Long>()

    /** Section name to how long it ran (ms); a section traced again keeps its last duration. */
    val sectionDurations = LinkedHashMap<String, Long>()

    /** Section name to the trace that was open when it ran. */
    val sectionTraces = LinkedHashMap<String, String>()

    private var openTrace: String? = null

    /** Numbers the traces that are opened again and again, so each gets its own name. */
    val traceCounter = AtomicInteger()

    @Synchronized
    override fun startTrace(traceName: String, sectionName: String) {
        traceStarts[traceName] = SystemClock.elapsedRealtime()
        openTrace = traceName
        sectionTraces[sectionName] = traceName
    }

    /** Closes the trace [traceName]; [sectionName] ran from the trace's start until now. */
    @Synchronized
    fun endTrace(traceName: String, sectionName: String) {
        traceStarts[traceName]?.let { sectionDurations[sectionName] = SystemClock.elapsedRealtime() - it }
        if (openTrace == traceName) openTrace = null
    }

    override fun <T> trace(sectionName: String, block: () -> T): T {
        val start = SystemClock.elapsedRealtime()
        try {
            return block()
        } finally {
            synchronized(this) {
                sectionDurations[sectionName] = SystemClock.elapsedRealtime() - start
                openTrace?.let { sectionTraces[sectionName] = it }
            }
        }
    }

    /** Runs [block] as the traced section [sectionName], the form the startup steps call. */
    fun <T> register(sectionName: String, block: () -> T): T = trace(sectionName, block)
}
