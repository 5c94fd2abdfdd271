package preferencesettings

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.content.Context
import app.compliance.CheckerFactory
import app.compliance.state.PreferenceValue
import app.config.Compliance
import app.json.JsonParser2
import com.a11.compliance.core.data.internal.persistence.model.SubjectPreferenceCollector
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData
import java.lang.ref.WeakReference
import javax.inject.Provider
import org.json.JSONObject
import persistence.PersistenceDataController
import persistence.PersistenceDataControllerImpl
import preferences.PreferenceCollectorController
import preferences.PreferenceCollectorListener
import preferences.PreferenceListener

/**
 * The preference settings screen's controller: what it reads to build the screen (preferences,
 * stored data, collectors, settings repository, JSON parser and context).
 */
class PreferenceSettingsController(
    val sharedPreferences: SharedPreferencesData,
    val persistenceDataController: PersistenceDataController,
    val preferenceCollectorController: PreferenceCollectorController,
    val checkerFactory: CheckerFactory,
    val complianceProvider: Provider<Compliance>,
    val settingsRepository: PreferenceValue,
    val jsonParser: JsonParser2,
    val context: Context,
) {
    /** The presenter the settings screen is shown in. */
    var presenter: PreferenceCollectorPresenter? = null

    /** The stored preference collectors the screen offers. */
    fun getPreferenceCollectors(): List<SubjectPreferenceCollector> =
        persistenceDataController.getPreferenceCollectorPayload().preferenceCollectors

    /** The settings may be shown once the compliance state has named its collectors. */
    fun canShowPreferenceSettings(): Boolean = getPreferenceCollectors().isNotEmpty()

    /**
     * The page's answer ([result], JSON as PreferenceCollectionCompletedEventData names its fields):
     * the privacy consent given in its subject preferences ("sP" "privacyConsent" "accepted") and
     * the compliance checks passed ("cC", each with its "id") are kept, the page is taken down and
     * the state controller is told that the collection, or the settings, ended.
     */
    fun onPreferenceCollectionCompleted(result: String, fromSettings: Boolean) {
        val answer = JSONObject(result)
        val accepted = answer.optJSONObject("sP")?.optJSONObject("privacyConsent")?.optBoolean("accepted") ?: false
        sharedPreferences.putBoolean(accepted, "O7Compliance_IsPrivacyConsentPassed")
        val checks = answer.optJSONArray("cC")
        val passed = (0 until (checks?.length() ?: 0)).map { checks!!.getJSONObject(it).getString("id") }
        (persistenceDataController as PersistenceDataControllerImpl).saveComplianceChecks(passed)
        presenter?.dismiss()
        presenter = null
        val compliance = complianceProvider.get()
        if (fromSettings) {
            (compliance as PreferenceListener).onPreferenceSettingsClosed()
        } else {
            (compliance as PreferenceCollectorListener).onPreferencesCollected()
        }
    }
}

/**
 * Shows a preference collector's page (its url, opened with the collector data as JSON) over the
 * activity it holds weakly; dismiss() takes it down.
 */
class PreferenceCollectorPresenter {
    var activity: WeakReference<Activity> = WeakReference(null)

    private var dialog: Dialog? = null

    /**
     * The page fills the screen in a web view; it reads its data and hands back its answer through
     * the "O7Compliance" script interface.
     */
    fun show(url: String, json: String, controller: PreferenceSettingsController, fromSettings: Boolean) {
        val activity = activity.get() ?: return
        val webView = WebView(activity)
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(PreferenceCollectorBridge(json, controller, fromSettings), "O7Compliance")
        webView.loadUrl(url)
        dialog = Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen).apply {
            setCancelable(false)
            setContentView(webView)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}

/** The page's script interface: the data it was opened with, and its answer, handled on the main thread. */
class PreferenceCollectorBridge(
    private val json: String,
    private val controller: PreferenceSettingsController,
    private val fromSettings: Boolean,
) {
    @JavascriptInterface
    fun getData(): String = json

    @JavascriptInterface
    fun onPreferenceCollectionCompleted(result: String) {
        Handler(Looper.getMainLooper()).post { controller.onPreferenceCollectionCompleted(result, fromSettings) }
    }
}
