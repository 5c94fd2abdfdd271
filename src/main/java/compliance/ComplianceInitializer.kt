package compliance

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Observer
import activity.ActivityTracker
import app.buildinfo.AppLifecycleTracker
import app.config.Compliance
import appinfo.AppInfoImpl
import app.imageloader2.SwitchProvider
import app.ixbenia.load.IxbeNiaLoader
import com.ixtenix.talkingfriends.FriendsBaseActivity
import di.FelisComponentImpl
import felis.di.ServiceLocator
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
 * The banner loader's type is compliance's; no caller reads it, so it is kept as given. As an
 * activity tracker listener it hears the game's resume.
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
) : ConsentListener, Observer<RequestTiming?>, ActivityTracker.Listener {

    /** The last config the remote config delivered; null until one is loaded. */
    @Volatile
    var config: RequestTiming? = null
        private set

    /**
     * Initializes the consent manager as SwitchProvider kind 14 does (the AdConfig from the store
     * string and the app's info, then the load in this scope, which hands on the subject context).
     */
    fun initialize() {
        // The app's identity: its id and build type as the app info gives them, its version name.
        val info = (ServiceLocator.component as FelisComponentImpl).appInfoInternalProvider.get() as AppLifecycleTracker
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        val appInfo = AppInfoImpl(info.getAppId(), version, info.getBuildType())
        SwitchProvider(IxbeNiaLoader(context, appInfo, null, consentManager, scope), 14).invoke()
    }

    /** The activity in front, where the preferences are collected and told of the end. */
    private val frontActivity
        get() = ((ServiceLocator.component as FelisComponentImpl).activityTrackerProvider.get() as ActivityTracker).resumedActivity

    override fun onChanged(value: RequestTiming?) {
        // A null config (none loaded yet) keeps the last one.
        if (value != null) {
            config = value
        }
    }

    override fun onConsentChanged(list: java.util.ArrayList<*>?) {
    }

    /** Collection or the settings ended: the game in front is told. */
    override fun onConsentError() {
        (frontActivity as? FriendsBaseActivity)?.onComplianceCollectionCompleted()
    }

    /** Whether compliance was ready to collect while the game was not in front. */
    private var readyWithoutGame = false

    /**
     * Compliance is ready to collect: the preferences are collected over the game in front. With
     * none in front, or another activity (the launcher), the game's resume signals ready again.
     */
    override fun onConsentReady() {
        val activity = frontActivity as? FriendsBaseActivity
        readyWithoutGame = activity == null
        activity?.let { Compliance.instance.collectPreferences(it) }
    }

    override fun onActivityResumed(activity: Activity) {
        if (readyWithoutGame && activity is FriendsBaseActivity) {
            onConsentReady()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }
}
