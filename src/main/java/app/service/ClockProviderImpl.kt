/*
 * Builds common query parameters and signed user parameters for a logging category. params gives
 * the package name, platform, OS API level and the current time in milliseconds;
 * getQueryParameters adds the user id, which uid reads from the app-info provider, and
 * generateSignatureParams signs that id together with a fresh time.
 */
package app.service

import android.content.Context
import android.os.Build
import app.buildinfo.AppLifecycleTracker
import logging.category.LogCategory
import logging.category.RequestSigner

/**
 * The common query parameters of this app. The user id comes from the app info, and signatures
 * from the request signer.
 */
class ClockProviderImpl(
    private val context: Context,
    private val requestSigner: RequestSigner,
    private val appInfo: javax.inject.Provider<*>,
) : ClockProvider {

    override fun params(signatureData: String?, path: String): Map<String, Any> {
        val params = LinkedHashMap<String, Any>()
        params["appId"] = context.packageName
        params["platform"] = "android"
        params["osV"] = Build.VERSION.SDK_INT
        params["t"] = System.currentTimeMillis()
        return params
    }

    override suspend fun getQueryParameters(signatureData: String?): Map<String, Any> =
        params(signatureData, "") + ("uid" to uid())

    override suspend fun generateSignatureParams(category: LogCategory): Map<String, String> {
        val uid = uid()
        val time = System.currentTimeMillis()
        // The time is read once, so the sent t matches the value the signature covers.
        return mapOf("uid" to uid, "t" to time.toString(), "s" to requestSigner.sign(category, uid, time))
    }

    private suspend fun uid(): String = (appInfo.get() as AppLifecycleTracker).getUid()
}
