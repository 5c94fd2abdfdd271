/*
 * Builds each notification on the given dispatcher from the data's title and text, with the app's
 * icon, and posts it under the data's id; ShowLocalNotification calls show once it has found the
 * matching stored record.
 */
package notificationscheduling

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.json.JsonParser2
import com.ixtenix.felis.core.notifications.NotificationData
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Posts local notifications through the system's notification manager, on the SDK's own channel.
 */
class LocalNotificationScheduler(
    private val context: Lazy<*>,
    private val dispatcher: CoroutineDispatcher,
    private val jsonParser: JsonParser2,
) {

    suspend fun show(data: NotificationData) = withContext(dispatcher) {
        val context = context.get() as Context
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From API 26 a notification needs an existing channel, so the channel is created before
        // each post; creating one that already exists leaves it as it is.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(data.title)
            .setContentText(data.text)
            .setAutoCancel(true)
            .build()
        // A second post with the same id replaces a notification of that id that is still shown.
        manager.notify(data.id, notification)
    }

    companion object {
        const val CHANNEL_ID = "felis_local_notifications"
        const val CHANNEL_NAME = "Notifications"
    }
}
