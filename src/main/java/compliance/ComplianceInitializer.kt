package compliance

import android.content.Context
import androidx.lifecycle.Observer
import app.ads.config.ConsentListener
import app.ads.config.ConsentManager
import app.device.CountrySettings
import app.remoteconfig.AdSourceFetcher
import json.JsonParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import model.RequestTiming
import tracing.ComponentService

/**
 * Starts compliance at process start. FelisInitProvider registers it as consent listener, runs
 * [initialize] as the traced "ProvideCompliance" step and lets it observe the remote config.
 * The banner loader's type is compliance's; no caller reads it, so it is kept as given.
 */
class ComplianceInitializer(
    private val context: Context,
    private val countrySettings: CountrySettings,
    private val adSourceFetcher: AdSourceFetcher,
    private val consentManager: ConsentManager,
    private val jsonParser: JsonParser,
    private val bannerLoader: Any?,
    private val componentService: ComponentService,
    private val dispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope,
) : ConsentListener, Observer<RequestTiming?> {

    /** The last config the remote config delivered; null until one is loaded. */
    @Volatile
    var config: RequestTiming? = null
        private set

    /** Loads the consent manager with the context, as each Loadable part is loaded before use. */
    fun initialize() {
        consentManager.load(context)
    }

    override fun onChanged(value: RequestTiming?) {
        // A null config (none loaded yet) keeps the last one.
        if (value != null) {
            config = value
        }
    }

    override fun onConsentChanged(list: java.util.ArrayList<*>?) {
    }

    override fun onConsentError() {
    }

    override fun onConsentReady() {
    }
}
