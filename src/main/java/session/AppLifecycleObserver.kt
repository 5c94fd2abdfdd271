package session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsLogger

/**
 * Follows the app between foreground and background, counting how often it came to the
 * foreground.
 */
class AppLifecycleObserver(private val analyticsLogger: AnalyticsLogger) : DefaultLifecycleObserver {

    var foregroundCount = 0
        private set

    var inForeground = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        inForeground = true
        foregroundCount++
    }

    override fun onStop(owner: LifecycleOwner) {
        inForeground = false
    }
}
