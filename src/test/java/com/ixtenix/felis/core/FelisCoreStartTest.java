package com.ixtenix.felis.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.analytics.AnalyticsEventSink;
import app.buildinfo.AppLifecycleTracker;
import app.remoteconfig.AdSourceFetcher;
import app.session.Session;
import com.ixtenix.felis.core.info.CommonDataContentProvider;
import com.ixtenix.felis.core.info.uid.provider.UidRequestActivity;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TestGame;
import di.AppConfigHolder;
import di.FelisComponentImpl;
import felis.di.ServiceLocator;
import model.RequestTiming;
import notifications.NotificationStore;
import prefs.AsyncPreferences;
import server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The Felis core as the program starts it (the init provider against the stand-in server): the
 * remote config, the uid, the session and its heartbeat, the analytics events and the local
 * notifications after a reboot.
 */
@RunWith(RobolectricTestRunner.class)
public class FelisCoreStartTest {
    private Application app;
    /**
     * Null until start() runs; the tests read the core's providers through it.
     */
    private FelisComponentImpl component;

    @Before
    public void setUp() {
        // Gives the core a server for its config, event and other requests.
        StandInServer.start();
        // Static, so it is cleared to keep a component from an earlier test in the process out of
        // this one.
        AppConfigHolder.component = null;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void dropPreferenceWrappers() {
        // The application keeps one preferences wrapper per name for the process; each test has
        // its own application.
        AsyncPreferences.cache.clear();
    }

    private void start() {
        // Creating the provider under this authority starts the core, the way the app's launch
        // does.
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        // The cast to the implementation gives access to the provider fields used in the tests.
        component = (FelisComponentImpl) ServiceLocator.component;
    }

    private static void idleUntil(BooleanSupplier done) {
        // The second argument is an absolute deadline, 10,000 ms from now.
        TestGame.idleUntil(done, System.currentTimeMillis() + 10_000);
    }

    @Test
    public void theConfigIsRequestedFromTheStandInAndReachesItsReaders() {
        start();
        List<Object> configs = new ArrayList<>();
        ((AdSourceFetcher) component.getAppConfig()).observableConfig().observeForever(configs::add);

        // The config arrives from background work, so the test waits until the observer has
        // received one.
        idleUntil(() -> !configs.isEmpty());
        // The first config delivered carries id 1.
        assertEquals(1L, ((RequestTiming) configs.get(0)).id);
    }

    @Test
    public void theUidIsMadeKeptAndAnsweredByTheProvider() throws Exception {
        start();
        AppLifecycleTracker tracker = (AppLifecycleTracker) component.appInfoInternalProvider.get();
        // The uid is made in the background; wait until it is set.
        idleUntil(() -> tracker.uidRetriever.getUid() != null);
        String uid = tracker.uidRetriever.getUid();

        SharedPreferences prefs = (SharedPreferences) component.preferencesProvider.get();
        // The uid is kept under this key in the core's preferences and also as UTF-8 text in
        // files/.uid.
        assertEquals(uid, prefs.getString("PreferencesUidProvider.uid", null));
        assertEquals(uid, new String(Files.readAllBytes(new File(app.getFilesDir(), ".uid").toPath()), StandardCharsets.UTF_8));
        // Registers the common-data provider so that the content URI below resolves.
        Robolectric.setupContentProvider(CommonDataContentProvider.class, "com.ixtenix.talkingginger.o7common.contentprovider");
        try (Cursor rows = app.getContentResolver().query(Uri.parse("content://com.ixtenix.talkingginger.o7common.contentprovider/data"), null, null, null, null)) {
            assertNotNull(rows);
            // The second row (position 1) holds the number 2 in column 0 and the uid in column 1.
            assertTrue(rows.moveToPosition(1));
            assertEquals(2, rows.getInt(0));
            assertEquals(uid, rows.getString(1));
        }
    }

    @Test
    public void aKeptUidStaysTheUidAndIsServedToTheMakersApps() throws Exception {
        // The uid an earlier launch kept: the start reads it back rather than making another.
        app.getSharedPreferences("FelisCore", Context.MODE_PRIVATE).edit().putString("PreferencesUidProvider.uid", "uid-kept").commit();
        // Started after the uid is written, so the start finds it.
        start();
        AppLifecycleTracker tracker = (AppLifecycleTracker) component.appInfoInternalProvider.get();
        idleUntil(() -> tracker.uidRetriever.getUid() != null);
        assertEquals("uid-kept", tracker.uidRetriever.getUid());
        // A kept uid is written out to the .uid file too.
        assertEquals("uid-kept", new String(Files.readAllBytes(new File(app.getFilesDir(), ".uid").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aNewInstallTakesTheUidOfTheMakersOtherApp() throws Exception {
        // Another of the maker's apps is installed and gives its uid file on request.
        ComponentName launcher = new ComponentName("com.ixtenix.talkingtom", "com.ixtenix.talkingtom.Main");
        ComponentName share = new ComponentName("com.ixtenix.talkingtom", "com.ixtenix.talkingtom.Share");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // Both activities are registered so that the package manager knows the other app.
        packages.addActivityIfNotPresent(launcher);
        packages.addActivityIfNotPresent(share);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        // The launcher filter makes the other app show up as installed.
        packages.addIntentFilterForActivity(launcher, main);
        IntentFilter returnFile = new IntentFilter("com.ixtenix.talkingtom.ACTION_RETURN_FILE");
        // CATEGORY_DEFAULT is what lets an implicit intent for this action resolve to the share
        // activity.
        returnFile.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(share, returnFile);
        // A file in this app's cache stands in for the one the other app returns; its URI is sent
        // back as the result data.
        File shared = new File(app.getCacheDir(), "tom.uid");
        Files.write(shared.toPath(), "uid-of-tom".getBytes(StandardCharsets.UTF_8));

        start();
        // The core asks for the uid by starting an activity; wait until it has been started.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent request = shadowOf(app).getNextStartedActivity();
        // Built from the core's intent; create() makes it ask the other app for its file with a
        // result expected.
        UidRequestActivity requester = Robolectric.buildActivity(UidRequestActivity.class, request).create().get();
        Intent asked = shadowOf(requester).getNextStartedActivityForResult().intent;
        assertEquals("com.ixtenix.talkingtom.ACTION_RETURN_FILE", asked.getAction());
        // Answers RESULT_OK with the file's URI, as the other app would.
        shadowOf(requester).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shared)));

        AppLifecycleTracker tracker = (AppLifecycleTracker) component.appInfoInternalProvider.get();
        idleUntil(() -> tracker.uidRetriever.getUid() != null);
        assertEquals("uid-of-tom", tracker.uidRetriever.getUid());
        // The taken uid is also kept in the core's preferences.
        assertEquals("uid-of-tom", ((SharedPreferences) component.preferencesProvider.get()).getString("PreferencesUidProvider.uid", null));
    }

    @Test
    public void theGameComingUpStartsASessionWhoseHeartbeatIsSent() {
        start();
        // Creating and starting the game's main activity begins a session.
        Robolectric.buildActivity(Main.class).create().start();
        Session session = (Session) ServiceLocator.getTimeProvider();
        assertTrue(session.isInSession());
        // The first session of a new install gets id 1.
        assertEquals(1L, session.getSessionId());

        // Android moves the process lifecycle when the game resumes.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        // The heartbeat store records the session it last reported under lastHeartbeatSession.
        SharedPreferences heartbeat = app.getSharedPreferences("heartbeat", Context.MODE_PRIVATE);
        // Done once that entry equals the current session's start time in ms.
        idleUntil(() -> heartbeat.getLong("lastHeartbeatSession", 0L) == session.sessionStartMillis());
    }

    @Test
    public void loggedEventsAreStoredAndSentToTheStandIn() {
        start();
        // The end of the user's compliance collection (ComplianceManager's listeners) lets the events go; the config's load logs "request-ok", which is sent at once.
        ((AnalyticsEventSink) component.getAnalytics()).onPreferencesCollected();
        // Each received entry holds a path and a body; wait for a post to the events path whose
        // body contains request-ok.
        idleUntil(() -> StandInServer.received().stream().anyMatch(r -> r[0].equals("/rest/data/v3/events") && r[1].contains("request-ok")));
    }

    @Test
    public void afterABootAStoredNotificationIsArmedAgainAndPosted() throws Exception {
        start();
        NotificationStore store = component.notificationStoreProvider.get();
        // One minute in the future, so the stored notification is still due when it is armed
        // again.
        long fireTime = System.currentTimeMillis() + 60_000;
        // Stored as JSON with the id, title, text and fire time the alarm and notification are
        // made from.
        store.add("{\"id\":7,\"title\":\"Ginger misses you\",\"text\":\"Come and play\",\"fireTime\":" + fireTime + "}");

        // The boot broadcast makes the core arm the stored notifications again.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) component.context.getSystemService(Context.ALARM_SERVICE));
        idleUntil(() -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm goes off at exactly the stored fire time.
        assertEquals(fireTime, alarm.getTriggerAtMs());

        // Fires the alarm's PendingIntent directly instead of waiting a minute.
        alarm.operation.send();
        NotificationManager notifications = (NotificationManager) component.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Firing posts exactly one notification.
        idleUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        // The posted notification carries the stored title.
        assertEquals("Ginger misses you", posted.extras.getString(Notification.EXTRA_TITLE));
    }
}
