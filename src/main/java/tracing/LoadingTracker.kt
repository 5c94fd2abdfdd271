package tracing

import android.os.SystemClock
import java.util.EnumMap

/**
 * Remembers when each loading stage started; a stage started again keeps its first start, so a
 * second start does not shorten the measured loading.
 */
class LoadingTracker {

    val startTimes: MutableMap<LoadingStage, Long> = EnumMap(LoadingStage::class.java)

    @Synchronized
    fun start(stage: LoadingStage) {
        if (stage !in startTimes) {
            startTimes[stage] = SystemClock.elapsedRealtime()
        }
    }
}
