package cutout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.insets.InsetsObserver

class ObstructionTracker(
    private val obstructions: InsetsObserver,
    private val activity: FragmentActivity,
    val callback: ((Any?) -> Unit)?
) {
    var job: Job? = null

    fun start() {
        // start may run only once while the job is set (the owner clears it), so a second call throws.
        check(job == null)
        // Collection ends when the activity's lifecycle scope is cancelled.
        job = activity.lifecycleScope.launch {
            obstructions.safeArea.collect { value ->
                callback?.invoke(value)
            }
        }
    }
}
