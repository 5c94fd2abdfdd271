package localnotificationtasks

import app.json.JsonParser2
import com.ixtenix.felis.core.notifications.NotificationData
import kotlinx.coroutines.withContext
import notifications.NotificationStore
import notificationscheduling.LocalNotificationScheduler
import kotlin.coroutines.CoroutineContext

/**
 * Shows the stored local notification [id]: the stored records are read on the store's context and
 * the first that parses to that id is posted. A record that does not parse is skipped.
 */
class ShowLocalNotification(
    private val notificationManager: LocalNotificationScheduler,
    private val id: Int,
    private val jsonParser: JsonParser2,
    private val notificationStore: NotificationStore,
) {

    suspend operator fun invoke(context: CoroutineContext) {
        val count = withContext(notificationStore.context) { notificationStore.countIds() }
        for (index in 0 until count) {
            val raw = withContext(notificationStore.context) { notificationStore.loadId(index) } ?: continue
            val data = runCatching { jsonParser.fromJson(NotificationData::class.java, raw) as NotificationData? }.getOrNull()
            if (data != null && data.id == id) {
                notificationManager.show(data)
                return
            }
        }
    }
}
