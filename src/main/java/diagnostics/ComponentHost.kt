package diagnostics

import java.util.concurrent.atomic.AtomicBoolean

/**
 * What crash reporting knows of the running app: its component, looked up again on each read
 * (null while the app has not built it, or when the lookup fails), and whether an ANR was
 * reported in this run.
 */
class ComponentHost(private val componentLookup: () -> Any?) {

    val component: ComponentInstance?
        get() = componentLookup() as ComponentInstance?

    val anrDetected = AtomicBoolean(false)
}
