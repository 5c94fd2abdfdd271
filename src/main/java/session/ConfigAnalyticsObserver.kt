package session

import androidx.lifecycle.Observer
import app.analytics.AnalyticsLogger
import app.remoteconfig.AdSourceFetcher
import dagger.Lazy

/**
 * Watches the remote config for analytics: each new config is kept as the one analytics runs with.
 */
class ConfigAnalyticsObserver(
    private val analyticsLogger: AnalyticsLogger,
    private val adSourceFetcher: AdSourceFetcher,
    private val scope: Lazy<*>,
) : Observer<Any?> {

    @Volatile
    var config: Any? = null
        private set

    override fun onChanged(value: Any?) {
        if (value != null) {
            config = value
        }
    }
}
