package app.core.helpers

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import app.storage.AppDatabaseHelper
import com.ixtenix.talkingginger.Main
import app.screens.ProviderFactory
import com.ixtenix.felis.core.notifications.local.LocalNotificationReceiver
import com.ixtenix.talkingginger.toothpaste.ToothPasteState
import persistence.StateStorage
import preferences.PreferenceStore

/**
 * One class that serves several roles. The Felis reboot role is the first constructor: the reboot
 * receiver builds it from the application context and the SDK's preference store and hands it to
 * the reboot task. Its host is that context (the alarm service is taken from it).
 * The native ad callbacks role is the second constructor, the toothpaste state storage role the
 * third. The other roles (the pre-API 24 connectivity callback, the image load callback) are not
 * written yet.
 * first, second and third are the untyped holders the dispatchers read, each cast to the type its
 * reader expects (DispatchHandler's clock loop, app.dispatch.TaskRunnable's toothpaste transaction,
 * app.task.TaskRunnable's resource close, WebViewFactory's script sources).
 * It is the shrinker's merged helper Dd.e_2 that the native ad loader hands to the ad SDK, so it
 * extends it; the readers of e_2's own holders (e, f, d_4) keep them.
 */
class MultiRoleHelper(val host: Any?, val preferenceStore: PreferenceStore?) : Dd.e_2() {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var kind: Int = 0

    /**
     * The native ad callbacks role: the shown, click and close callbacks in first, second and third.
     */
    constructor(onShown: Any?, kind: Int, onClick: Any?, onClose: Any?) : this(null, null) {
        this.kind = kind
        first = onShown
        second = onClick
        third = onClose
    }

    /** The toothpaste state storage role: ToothPasteManager's, on the game activity. */
    @JvmField var storage: Any? = null

    constructor(activity: Activity) : this(activity, null) {
        storage = StateStorage()
        // The state's database, its closing task (app.task.TaskRunnable kind 15) and the handler
        // of the thread that writes it.
        first = AppDatabaseHelper(activity as Main, "toothpaste")
        second = app.task.TaskRunnable(this, 15)
        val thread = HandlerThread("ToothPasteState")
        thread.start()
        third = Handler(thread.looper)
    }

    /**
     * The reboot role: sets again the alarm of each stored notification read back (l), which the
     * system dropped at the boot; at its time LocalNotificationReceiver posts the notification.
     */
    fun setAlarms() {
        val context = host as Context
        val alarmManager = ProviderFactory(this, 20).invoke() as AlarmManager
        for (data in notifications.values) {
            val intent = Intent(context, LocalNotificationReceiver::class.java).putExtra("id", data.id)
            val pending = PendingIntent.getBroadcast(context, data.id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            alarmManager.set(AlarmManager.RTC_WAKEUP, data.fireTime, pending)
        }
    }

    /**
     * Keeps the toothpaste state: a copy is written on the state's thread in one transaction
     * (app.dispatch.TaskRunnable's default kind), and the database is closed 60 s after the last write.
     */
    fun saveState(state: ToothPasteState) {
        val handler = third as Handler
        handler.removeCallbacks(second as Runnable)
        handler.post(app.dispatch.TaskRunnable(5, this, ToothPasteState(state)))
    }
}
