/*
 * Handles a broadcast carrying an "id" extra by building a LocalNotificationScheduler and a
 * notification store from the service-locator component. It then runs ShowLocalNotification for
 * that id inside a launched coroutine, so the notification work happens in that coroutine rather
 * than directly in onReceive.
 */
package com.ixtenix.felis.core.notifications.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.vivo.ad.nativead.i
import di.FelisComponentImpl
import felis.di.ServiceLocator
import app.di.DoubleCheck
import javax.inject.Inject
import kotlinx.coroutines.launch
import localnotificationtasks.ShowLocalNotification
import notificationscheduling.LocalNotificationScheduler

open class LocalNotificationReceiver @Inject constructor() : BroadcastReceiver() {

    final override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or null extras ends handling here. Bundle.getInt returns 0 when "id" is
        // absent, so that case continues with id 0.
        val id: Int = intent?.extras?.getInt("id") ?: return
        // The cast throws ClassCastException if the located component is not a FelisComponentImpl.
        val component = ServiceLocator.component as FelisComponentImpl
        val scheduler = LocalNotificationScheduler(
            context = DoubleCheck.lazy(component.contextProvider),
            dispatcher = component.dispatcherProvider.get(),
            jsonParser = component.jsonParserProvider.get()
        )
        val jsonParser = ServiceLocator.component.jsonParser()
        val notificationStore = (ServiceLocator.component as FelisComponentImpl).notificationStoreProvider.get()
        i.h(
            (ServiceLocator.component as FelisComponentImpl).scopeDispatcherProvider.get(),
            "dispatcher",
            null,
            1,
            null
        ).launch {
            // The scheduler is passed as notificationManager, and the task is invoked with the
            // launched coroutine's own context.
            ShowLocalNotification(
                notificationManager = scheduler,
                id = id,
                jsonParser = jsonParser,
                notificationStore = notificationStore
            )(coroutineContext)
        }
    }
}
