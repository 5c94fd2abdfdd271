package com.ixtenix.talkingginger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.startup.InitializationProvider;

import app.compliance.state.PreferenceStateController;
import app.config.Compliance;
import app.gesture.GestureView;

import com.ixtenix.felis.billing.api.FelisBillingInitProvider;
import com.ixtenix.felis.core.FelisInitProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import di.AppConfigHolder;
import prefs.AsyncPreferences;
import renderer.AnimationRenderer;
import scene.SceneManager;
import server.StandInServer;
import splash.ViewTicker;

/**
 * The program's start as the tests take it: the stand-in server, the manifest's init providers
 * (which Android creates at process start and Robolectric leaves to the test), then Main created
 * and started; the game loads behind the loading screen.
 */
public final class TestGame {
    private TestGame() {
    }

    public static ActivityController<Main> create() {
        return create(false);
    }

    /**
     * With startup, androidx.startup's provider (the manifest's initializers: the process
     * lifecycle, the welcome screen's icons) is set up too, after the Felis ones, as the manifest's
     * init order has it. App Startup runs each initializer once in a JVM's Robolectric sandbox.
     */
    public static ActivityController<Main> create(boolean startup) {
        start(startup);
        return Robolectric.buildActivity(Main.class).create().start();
    }

    /**
     * A quiet microphone that keeps a device's pace: a read returns once its samples could have
     * been heard, not at once, so the game's listener is not handed silence faster than it hears
     * it (and a listener that an earlier test left running does not fill the memory).
     */
    public static void quietMicrophone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size * 1000L / TalkingGingerApplication.sampleRate);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
    }

    /** The process's start: the stand-in server, fresh process-wide parts, the init providers. */
    private static void start(boolean startup) {
        StandInServer.start();
        quietMicrophone();
        // The application's preference wrappers, the Felis component, the scenes and the held touch
        // outlive it; each test's application has its own, as a new process would.
        AsyncPreferences.cache.clear();
        AppConfigHolder.component = null;
        SceneManager.instance = null;
        GestureView.current = null;
        // The file provider resolves its paths once a process, in an earlier test's directories.
        ((Map<?, ?>) field(FileProvider.class, "sCache", null)).clear();
        // The renderer is the process's: a game that an earlier test left resumed is paused first.
        AnimationRenderer.getInstance().stop();
        // So is the compliance controller: the listeners an earlier start added (its game among
        // them, told of each consent) go, as in a new process.
        ((List<?>) field(PreferenceStateController.class, "listeners", Compliance.Companion.getInstance())).clear();
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Robolectric.setupContentProvider(FelisBillingInitProvider.class, "com.ixtenix.talkingginger.felisbillinginitprovider");
        if (startup) {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.ixtenix.talkingginger.androidx-startup");
        }
    }

    /**
     * The player's start as a device takes it: the launcher's splash screen plays to its end, and
     * the game it starts, Main, is created, started and resumed before the launcher stops.
     */
    public static ActivityController<Main> launched() {
        start(true);
        ActivityController<ViewTicker> launcher = Robolectric.buildActivity(ViewTicker.class).setup();
        idleUntil(() -> {
            // Robolectric leaves the window hidden; shown, as on a device, it plays its animation.
            launcher.get().animationView.onVisibilityAggregated(true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return launcher.get().isFinishing();
        });
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        launcher.pause();
        ActivityController<Main> game = Robolectric.buildActivity(Main.class, next).setup();
        launcher.stop().destroy();
        return game;
    }

    /** The value of [type]'s field [name] in [owner] (null for a static field). */
    private static Object field(Class<?> type, String name, Object owner) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The wheel was spun a moment ago, so it does not open over the game at the start. */
    public static void wheelNotDue() {
        // The platform's file itself: the application's wrappers may still be an earlier test's.
        RuntimeEnvironment.getApplication().getBaseContext().getSharedPreferences("prefs_wheel", Context.MODE_PRIVATE).edit()
                .putLong("rouletteLastSpinTime", System.currentTimeMillis()).commit();
    }

    /** Runs the main looper until [done] holds, or fails once the deadline has passed. */
    public static void idleUntil(BooleanSupplier done, long deadline) {
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the main looper until [done] holds, for 20 s at most. */
    public static void idleUntil(BooleanSupplier done) {
        idleUntil(done, System.currentTimeMillis() + 20000);
    }

    /** Runs the main looper until [activity] has started a view of [link]. */
    public static void awaitOpened(Activity activity, Uri link, long deadline) {
        boolean[] opened = {false};
        idleUntil(() -> {
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                opened[0] |= link.equals(started.getData());
            }
            return opened[0];
        }, deadline);
    }

    /** Runs the main looper until the loading screen has given way to the game. */
    public static void awaitLoaded(Main main, long deadline) {
        idleUntil(() -> !main.getFriendsLoadingScreen().isShown(), deadline);
    }

    /** A mail app ("Gmail", the fallback share list's GMAIL) that takes an ACTION_SEND of [type]. */
    public static void installMailApp(String type) {
        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "com.google.android.gm.ComposeActivity";
        gmail.activityInfo.applicationInfo = new ApplicationInfo();
        gmail.activityInfo.applicationInfo.packageName = "com.google.android.gm";
        gmail.nonLocalizedLabel = "Gmail";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType(type), gmail);
    }

    /** The view under [view] (itself included) that shows [text], or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on the view, at its middle, and the main looper run after it. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Main created, started and its game loaded. */
    public static ActivityController<Main> loaded(long deadline) {
        ActivityController<Main> controller = create();
        awaitLoaded(controller.get(), deadline);
        return controller;
    }
}
