package compliancerequests

import app.analytics.AnalyticsLogger
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData
import compliancemodules.ComplianceModule
import kotlinx.coroutines.CoroutineScope
import persistence.PersistenceDataController
import preferences.PreferenceCollectorListener

/**
 * Handles the preference collectors' requests with what the consent manager builds it with: the
 * scope, the collection listener, the preferences, the stored data, the analytics, the event
 * handler, the compliance modules and the request dispatcher. No file shows a request it handles.
 */
class PreferenceRequestHandler(
    val scope: CoroutineScope,
    val listener: PreferenceCollectorListener,
    val sharedPreferences: SharedPreferencesData,
    val persistenceDataController: PersistenceDataController,
    val analytics: AnalyticsLogger,
    val eventHandler: Any,
    val modules: Set<ComplianceModule>,
    val requestDispatcher: Any,
)
