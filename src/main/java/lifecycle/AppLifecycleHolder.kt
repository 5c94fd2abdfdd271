package lifecycle

import ads.verify.TaskExecutorService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * The ad component's view of the app lifecycle: the ad parts that take it as their lifecycle
 * observer follow [lifecycle], the lifecycle of the whole process, and run their work on the task
 * executor service.
 */
class AppLifecycleHolder(val taskExecutorService: TaskExecutorService) {

    val lifecycle: Lifecycle
        get() = ProcessLifecycleOwner.get().lifecycle
}
