/*
 * Bugsnag error callback that enriches each report before it is sent. It flushes analytics for
 * unhandled errors, flags an ANR on the owner, attaches stored events, adds country and appStoreId
 * metadata under the O7 tab, and drops errors that have no stack frames. The steps block the
 * reporting thread through runBlocking, and each step needing the component is skipped when it is
 * null.
 */
package diagnostics

import analytics.AnalyticsImpl
import app.buildinfo.AppLifecycleTracker
import app.remoteconfig.AdSourceFetcher
import com.bugsnag.android.Event
import com.bugsnag.android.OnErrorCallback
import di.FelisComponentImpl
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import reporting.HttpFetcher

class CrashReportEnricher(
    private val owner: ComponentHost
) : OnErrorCallback {

    override fun onError(event: Event): Boolean {
        // Analytics are flushed only for unhandled errors.
        if (event.isUnhandled) {
            val component = owner.component
            if (component != null) {
                val provider = component.felisComponent.getAnalytics() as AnalyticsImpl
                provider.flush()
            }
        }

        val firstEvent = event.errors.firstOrNull()
        // Only the first error is checked for the ANR class.
        if (firstEvent?.errorClass == "ANR") {
            owner.anrDetected.set(true)
        }

        val component = owner.component
        if (component != null) {
            val storage = (component.felisComponent as FelisComponentImpl).eventStorageProvider.get()
            // Blocking here means the stored events are already on the event when onError returns.
            runBlocking {
                HttpFetcher.addStoredEvents(event, storage, Dispatchers.IO)
            }
        }

        val countryCode: String = runBlocking {
            val comp = owner.component
            if (comp == null) {
                Locale.getDefault().country
            } else {
                // A missing or blank geo country falls back to the default locale; for example, ""
                // becomes Locale.getDefault().country.
                val country = (comp.felisComponent.getAppConfig() as AdSourceFetcher).fetchGeoInfo()?.countryCode
                    ?.let { if (it.isBlank()) null else it }
                    ?: Locale.getDefault().country
                country
            }
        }

        // The value sent as appStoreId is the tracker's sessionId. It is null when there is no
        // component.
        val appStoreId: String? = owner.component
            ?.let { ((it.felisComponent as FelisComponentImpl).appInfoProvider.get() as AppLifecycleTracker).sessionId }

        event.addMetadata("O7", "countryCode", countryCode)
        event.addMetadata("O7", "appStoreId", appStoreId)

        val errors = event.errors
        // Removing through the iterator avoids a concurrent modification error while the list is
        // being walked.
        val iterator = errors.iterator()
        while (iterator.hasNext()) {
            val stackFrames = iterator.next().stacktrace
            if (stackFrames.isEmpty()) {
                iterator.remove()
            }
        }

        // Returning true tells Bugsnag to keep and deliver the event.
        return true
    }
}
