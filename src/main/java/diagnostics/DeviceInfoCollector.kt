/*
 * Adds device details to Bugsnag under the O7 tab, then records a successful start. Each metadata
 * step reads controller.component again and is skipped if it is null: the signing certificate
 * fingerprint, the uid, and the WebView package and version. The SD card install flag is always
 * added. After a 5-second suspension, lastStartSuccessful is set to true in the crash-report
 * preferences.
 */
package diagnostics

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import androidx.webkit.WebViewCompat
import app.ads.AdapterHolder
import app.buildinfo.AppLifecycleTracker
import app.buildinfo.WebViewInfo
import app.media.Preconditions
import com.bugsnag.android.Bugsnag
import di.FelisComponentImpl
import kotlinx.coroutines.delay

class DeviceInfoCollector(
    private val controller: ComponentHost,
    private val context: Context,
    private val preferencesHolder: AdapterHolder
) {

    suspend fun collect() {
        val component = controller.component
        if (component != null) {
            val appInfoProvider = (component.felisComponent as FelisComponentImpl).appInfoProvider.get() as AppLifecycleTracker
            val pm = appInfoProvider.context
            val packageName = pm.getPackageName()
            // Only the first fingerprint is recorded; an empty list adds nothing.
            val fingerprints = Preconditions.getCertificateFingerprints(pm, packageName)
            val firstFingerprint = fingerprints.firstOrNull()
            if (firstFingerprint != null) {
                Bugsnag.addMetadata("O7", "certificateFingerprint", firstFingerprint)
            }
        }

        val component2 = controller.component
        if (component2 != null) {
            val appInfoProvider2 = (component2.felisComponent as FelisComponentImpl).appInfoProvider.get() as AppLifecycleTracker
            val uid = appInfoProvider2.getUid()
            // A null uid adds no entry.
            if (uid != null) {
                Bugsnag.addMetadata("O7", "uid", uid)
            }
        }

        val component3 = controller.component
        if (component3 != null) {
            val appInfoProvider3 = (component3.felisComponent as FelisComponentImpl).appInfoProvider.get()
            val deviceInfo = appInfoProvider3.getDeviceInfo()
            if (deviceInfo != null) {
                val pers = deviceInfo.context.get() as Context
                // This returns null when no WebView provider is available. In that case, or when
                // the version name is null, no webView entry is added.
                val pkgInfo = WebViewCompat.getCurrentWebViewPackage(pers)
                var result: WebViewInfo? = null
                if (pkgInfo != null) {
                    val version = pkgInfo.versionName
                    if (version != null) {
                        result = WebViewInfo(pkgInfo.packageName, version)
                    }
                }
                if (result != null) {
                    val data = Pair("version", result.version)
                    val data2 = Pair("package", result.packageName)
                    Bugsnag.addMetadata("O7", "webView", mapOf(data, data2))
                }
            }
        }

        // The bit is set only when the app is installed on external storage.
        val isOnSdCard = (context.applicationInfo.flags and ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0
        Bugsnag.addMetadata("O7", "installedOnSdCard", isOnSdCard)

        // delay can be cancelled, so cancelling the coroutine here means the success flag is never
        // written.
        delay(5000L)

        // The holder (kind 29) keeps the crash-report preferences behind a Lazy.
        val prefs = (preferencesHolder.delegate as Lazy<*>).value as SharedPreferences
        val editor = prefs.edit()
        editor.putBoolean("lastStartSuccessful", true)
        // apply writes in the background and does not wait for the write to finish.
        editor.apply()
    }
}
