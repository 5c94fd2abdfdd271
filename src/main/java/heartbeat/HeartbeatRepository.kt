package heartbeat

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the start time of the session whose heartbeat was last sent. A failing read gives null and
 * a failing write is dropped, so a heartbeat is at worst sent twice.
 */
class HeartbeatRepository(private val context: Context) {
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("heartbeat", Context.MODE_PRIVATE)
    }

    suspend fun readSafe(): Long? = withContext(Dispatchers.IO) {
        try {
            if (prefs.contains(KEY)) prefs.getLong(KEY, 0L) else null
        } catch (e: Exception) {
            null
        }
    }

    suspend fun writeSafe(sessionStartMillis: Long) {
        withContext(Dispatchers.IO) {
            try {
                prefs.edit().putLong(KEY, sessionStartMillis).apply()
            } catch (e: Exception) {
                // Dropped: the next session sends its heartbeat anyway.
            }
        }
    }

    private companion object {
        const val KEY = "lastHeartbeatSession"
    }
}
