package preferences

import collection.FileCollectorRequest
import com.a11.compliance.core.collector.Initiator
import app.compliance.state.PreferenceStateController
import app.scope.ComplianceAppComponent
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject
import preferencesettings.PreferenceCollectorPresenter
import preferencesettings.PreferenceCollectorUrlBuilder

/**
 * Runs the preference collectors: tells whether a collection is wanted now and starts one for a
 * request, with the initiator that caused it.
 */
interface PreferenceCollectorController {
    fun shouldCollectPreferences(): Boolean

    fun collectPreferences(request: FileCollectorRequest, appId: String, initiator: Initiator?)

    /** Opens the collector [collectorId] in [presenter]. */
    fun showPreferenceCollector(presenter: PreferenceCollectorPresenter, collectorId: String, initiator: Initiator, fromSettings: Boolean)
}

/**
 * The compliance component's preference collector controller: a collection is wanted while the
 * state names collectors and the privacy consent has not been given; each collector's page is
 * shown by its id ("all" takes every collector, one page of the first) from the compliance server.
 */
class DefaultPreferenceCollectorController(private val component: ComplianceAppComponent) : PreferenceCollectorController {
    private val collectors
        get() = component.persistenceDataControllerProvider.get().getPreferenceCollectorPayload().preferenceCollectors

    override fun shouldCollectPreferences(): Boolean =
        collectors.isNotEmpty() && !component.sharedPreferencesProvider.get().getBoolean("O7Compliance_IsPrivacyConsentPassed", false)

    /** [appId] names the collector, as Compliance.collectPreferences hands it on. */
    override fun collectPreferences(request: FileCollectorRequest, appId: String, initiator: Initiator?) {
        val presenter = component.preferenceCollectorPresenter()
        presenter.activity = WeakReference(request.activity?.get())
        show(presenter, appId, initiator, false)
    }

    override fun showPreferenceCollector(presenter: PreferenceCollectorPresenter, collectorId: String, initiator: Initiator, fromSettings: Boolean) {
        show(presenter, collectorId, initiator, fromSettings)
    }

    private fun show(presenter: PreferenceCollectorPresenter, collectorId: String, initiator: Initiator?, fromSettings: Boolean) {
        val shown = collectors.filter { collectorId == "all" || it.id == collectorId }
        val settings = (component.compliance as PreferenceStateController).preferenceSettingsController
        // With nothing to show, or nothing to show it over, the run ends at once.
        if (shown.isEmpty() || presenter.activity.get() == null) {
            if (fromSettings) component.preferenceListener.onPreferenceSettingsClosed() else component.complianceListener.onPreferencesCollected()
            return
        }
        settings.presenter = presenter
        val data = JSONObject().put("id", shown.first().id).put("preferenceCollectors", JSONArray(shown.map {
            JSONObject().put("id", it.id).put("version", it.version).put("url", it.url)
        }))
        val url = PreferenceCollectorUrlBuilder(shown.first().id, initiator, component.settingsRepository, component.sharedPreferencesProvider.get())
            .buildUrl(component.appComponent.context)
        presenter.show(url, data.toString(), settings, fromSettings)
    }
}
