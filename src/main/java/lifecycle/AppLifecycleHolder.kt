package lifecycle

import ads.verify.TaskExecutorService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ad component's view of the app lifecycle: the ad parts that take it as their lifecycle
 * observer follow [lifecycle], the lifecycle of the whole process, and run their work on the task
 * executor service.
 */
class AppLifecycleHolder(val taskExecutorService: TaskExecutorService) {

    val lifecycle: Lifecycle
        get() = ProcessLifecycleOwner.get().lifecycle

    /** The callbacks the ad parts register (the ad container does); report() tells them of ad events. */
    private val listeners = CopyOnWriteArrayList<(Any?) -> Unit>()

    fun register(listener: (Any?) -> Unit) {
        listeners.add(listener)
    }

    /** Tells the registered callbacks of an ad event (the ad unit store reports its additions). */
    fun report(event: Any?) {
        for (listener in listeners) {
            listener(event)
        }
    }
}
