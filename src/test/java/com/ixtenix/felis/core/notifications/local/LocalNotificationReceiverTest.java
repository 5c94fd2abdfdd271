/*
 * Checks that the local notification receiver finds the stored record whose id matches the
 * intent's id extra and posts it under that id. Two records are stored first, so a wrong match
 * would show, then the receiver runs and the test polls the shadow notification manager until
 * something is posted. The preferences wrapper cache is cleared and the store is built on the
 * platform preferences, so the records are already there when the receiver reads them.
 */
package com.ixtenix.felis.core.notifications.local;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import di.FelisComponentImpl;

import felis.di.ServiceLocator;

import kotlinx.coroutines.Dispatchers;

import notifications.NotificationStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import prefs.AsyncPreferences;

import webview.PreloadWebViewHolder;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationReceiverTest {
    @After
    public void clear() {
        ServiceLocator.component = null;
    }

    @Test
    public void postsTheStoredNotificationWithTheBroadcastId() throws Exception {
        // A preferences wrapper that an earlier test's application left would read that test's file.
        AsyncPreferences.cache.clear();
        Application app = RuntimeEnvironment.getApplication();
        FelisComponentImpl component = new FelisComponentImpl(new PreloadWebViewHolder(2), app, app);
        ServiceLocator.component = component;
        // The platform preferences, so that the records are there before the receiver reads.
        NotificationStore store = new NotificationStore(app.getBaseContext().getSharedPreferences(
                NotificationStore.FILE_NAME, Context.MODE_PRIVATE), Dispatchers.getIO());
        // Record 3 is a decoy: only record 5's title may appear in what gets posted.
        store.add("{\"id\":3,\"title\":\"Other\",\"text\":\"x\",\"fireTime\":0}");
        store.add("{\"id\":5,\"title\":\"Brush time\",\"text\":\"Ginger waits\",\"fireTime\":0}");

        // The id extra is an int, and the notification is expected under that same number.
        new LocalNotificationReceiver().onReceive(app, new Intent().putExtra("id", 5));

        ShadowNotificationManager manager = Shadows.shadowOf(
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Up to 200 polls of 20 ms, stopping at the first posted notification; idling the main
        // looper runs work the receiver posted there.
        for (int i = 0; i < 200 && manager.size() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // A count of exactly one shows that the decoy record was not posted as well.
        assertEquals(1, manager.size());
        Notification shown = manager.getNotification(5);
        assertEquals("Brush time", shown.extras.getString(Notification.EXTRA_TITLE));
    }
}
