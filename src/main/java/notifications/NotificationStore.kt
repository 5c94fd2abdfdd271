package notifications

import android.content.SharedPreferences
import kotlin.coroutines.CoroutineContext

/**
 * The stored local notifications, each as one JSON record, in [prefs]. Reads and writes block, so
 * callers run them on [context].
 */
class NotificationStore(
    private val prefs: SharedPreferences,
    @JvmField val context: CoroutineContext,
) {

    fun countIds(): Int = prefs.getInt(KEY_COUNT, 0)

    /** The record at [index], or null when there is none. */
    fun loadId(index: Int): String? = prefs.getString(KEY_RECORD + index, null)

    /** Adds [record] after the stored ones. */
    @Synchronized
    fun add(record: String) {
        val count = countIds()
        prefs.edit().putString(KEY_RECORD + count, record).putInt(KEY_COUNT, count + 1).apply()
    }

    companion object {
        const val FILE_NAME = "FelisLocalNotifications"
        private const val KEY_COUNT = "count"
        private const val KEY_RECORD = "notification_"
    }
}
