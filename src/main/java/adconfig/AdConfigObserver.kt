package adconfig

import ads.AdsManager
import androidx.lifecycle.Observer
import app.analytics.AnalyticsLogger
import app.remoteconfig.AdSourceFetcher
import dagger.Lazy
import preferences.PreferenceStore

/**
 * Watches the remote config for the ad parts: each new config is kept as the one the ads run with.
 * The mediation and privacy parts are lazy, so they are only built once an ad needs them.
 */
class AdConfigObserver(
    private val adSourceFetcher: AdSourceFetcher,
    private val analyticsLogger: AnalyticsLogger,
    private val preferenceStore: PreferenceStore,
    private val adsManager: AdsManager,
    private val adMediation: Lazy<*>,
    private val adPrivacy: Lazy<*>,
) : Observer<Any?> {

    @Volatile
    var config: Any? = null
        private set

    override fun onChanged(value: Any?) {
        // A null config (none loaded yet) keeps the last one.
        if (value != null) {
            config = value
        }
    }
}
