package app.uid

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsEventSink
import di.AppConfigHolder
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Fetches the user id when none is stored, with the app context, its analytics and the default
 * dispatcher: the maker's other installed apps are asked for theirs (each serves its filesDir/.uid
 * through "<package>.ACTION_RETURN_FILE"), so that one device keeps one uid; when none answers, a
 * new one is made.
 */
class UidFetcher(
    val context: Context,
    val analytics: AnalyticsEventSink,
    val dispatcher: CoroutineDispatcher,
) {
    suspend fun fetch(): String {
        val component = AppConfigHolder.component
        val packages = component.getComponentHandle().getInstalledPackageNames() - context.packageName
        for (packageName in packages) {
            val intent = Intent(packageName + ACTION_RETURN_FILE).setPackage(packageName)
            if (context.packageManager.resolveActivity(intent, 0) == null) {
                continue
            }
            // An app that does not answer, or answers without a file, is passed over.
            val result = runCatching { component.requestActivitiesHandler().request(context, intent) }.getOrNull()
            val uri = result?.data?.data
            if (result?.resultCode != Activity.RESULT_OK || uri == null) {
                continue
            }
            val uid = withContext(dispatcher) {
                runCatching {
                    context.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8).trim() }
                }.getOrNull()
            }
            if (!uid.isNullOrEmpty()) {
                return uid
            }
        }
        return UUID.randomUUID().toString()
    }

    private companion object {
        const val ACTION_RETURN_FILE = ".ACTION_RETURN_FILE"
    }
}
