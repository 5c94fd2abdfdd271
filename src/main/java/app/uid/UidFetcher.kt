package app.uid

import android.content.Context
import app.analytics.AnalyticsEventSink
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Fetches the user id when none is stored, with the app context, its analytics and the default
 * dispatcher.
 */
class UidFetcher(
    val context: Context,
    val analytics: AnalyticsEventSink,
    val dispatcher: CoroutineDispatcher,
) {
    /** No file shows where the id is fetched from, so the fetch refuses. */
    suspend fun fetch(): String = throw UnsupportedOperationException("no file shows the user id's source")
}
