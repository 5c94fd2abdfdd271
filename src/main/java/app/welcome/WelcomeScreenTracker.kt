package app.welcome

import app.json.JsonParser2
import com.ixtenix.felis.lanvitec.welcomescreen.analytics.data.IconData
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import kotlin.time.Duration
import kotlinx.coroutines.Job

/**
 * What the welcome screen's exit event is built from: the screen's timer, how the session started
 * and the converter that writes the shown icons as a JSON list of [IconData].
 */
class WelcomeScreenTracker(
    @JvmField val jsonConverter: JsonParser2,
    @JvmField val sessionStartType: StartType,
) {
    @JvmField val timer = Timer()

    @JvmField val listOfIconDataType: ParameterizedType =
        Types.newParameterizedType(List::class.java, IconData::class.java)

    /** Time on the welcome screen; the exit event stops it and sends [elapsed]. */
    class Timer {
        @JvmField var isRunning: Boolean = false
        @JvmField var job: Job? = null
        // No file shows the timer being started, so nothing advances it.
        var elapsed: Duration = Duration.ZERO
    }

    /** The session start as the exit event names it under [key]. */
    class StartType(@JvmField val key: String?)
}
