package com.ixtenix.talkingginger;

import prefs.AsyncPreferences;
import prefs.AsyncSharedPreferences;

import kotlinx.coroutines.CoroutineDispatcher;

import android.app.Application;

import androidx.work.Configuration;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.InGameActivityCommunicator;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import audio.AudioSettings;

import app.sharing.AdTouchHandler;

/**
 * Application subclass that keeps shared app state in static fields and publishes itself as the
 * static instance.
 */
public class TalkingGingerApplication extends Application implements Configuration.Provider {
    public static TalkingGingerApplication instance;
    public static String movieFileName;
    public static int gameWidth;
    public static int gameHeight;
    public static FriendsBaseActivity activity; // nullable
    /**
     * The game activity, which panels over the game pause and resume; null until it is created.
     */
    public static InGameActivityCommunicator inGameActivityCommunicator;
    public static ImageView imageView;
    public static String videoPath;
    public static String userId;
    public static int level;
    public static int score;
    public static SurfaceView surfaceView;
    public static String assetsPath;
    public static AudioSettings audioSettings;
    public static boolean muted;
    public static boolean paused;
    /**
     * The Application as a Context, for code that runs before or outside any activity.
     */
    public static Context appContext;
    /**
     * Set by Main once it is created.
     */
    public static boolean isAppReady;

    /**
     * Rate of the game's sounds (assets under sounds/16000/) and of the recording, in samples
     * per second; the audio code works in tenths of a second of it.
     */
    public static int sampleRate = 16000;
    /**
     * Channels of the sound files read from the assets; other than 1, SoundLoader mixes them down.
     */
    public static int channelCount = 1;
    /**
     * The recorder's minimum buffer in bytes at sampleRate (mono, 16 bit), read in onCreate.
     */
    public static int recordBufferSize;
    /**
     * Only every downsampleFactor-th sample of the loaded sounds is kept.
     */
    public static int downsampleFactor = 1;
    /**
     * Whether the puzzle view saves its state and drops its listeners when it is hidden.
     */
    public static boolean cleanupOnHide = true;

    // Developer switches, all off in a release: log and time on screen, highlight the HUD pages,
    // fixed toilet zoom, no promo cooldown, no roulette spin, and the debug popup.
    public static boolean debugMode;
    public static boolean highlightEnabled;
    public static boolean fixedZoom;
    public static boolean skipPromoCooldown;
    public static boolean skipSpinAnimation;
    public static boolean popupEnabled;
    /**
     * Would open every puzzle without a purchase; stays off, the purchase check holds.
     */
    public static final boolean unlockAll = false;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public TalkingGingerApplication() {
        super();
        // Set in the constructor, so instance is available before onCreate runs.
        instance = TalkingGingerApplication.this;
        appContext = TalkingGingerApplication.this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recordBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    /**
     * WorkManager's configuration, the default one: WorkManager starts on its first use (the billing
     * workers confirm and verify purchases on it), as the library's own initializer would start it.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /**
     * Called by Main.loadGame once the engine knows its image size. No file shows the game's
     * height overrides, so the activity's heightOverride stays 0 and the frames are fitted by the
     * bitmap height.
     */
    public void setupHeightOverrides() {
    }

    /**
     * The activity that runs the game, or null while none is created.
     */
    public static FriendsBaseActivity getMainActivity() {
        return activity;
    }

    /**
     * A full-screen state (the promo banner) registers its view handler with the game activity
     * while it is active.
     */
    public void registerViewHandler(AdTouchHandler handler) {
        activity.registerViewHandler(handler);
    }

    public void unregisterViewHandler(AdTouchHandler handler) {
        activity.unregisterViewHandler(handler);
    }

    /**
     * Posts to the main thread, also while no activity is up.
     */
    public Handler getUiHandler() {
        return uiHandler;
    }

    /**
     * Needs activity and movieFileName set. With movie3gp, ".mp4" is swapped for ".3gp", e.g.
     * "clip.mp4" becomes "clip.3gp".
     */
    public static File getMovieFile(boolean movie3gp) {
        return new File(activity.getDir("movie", Context.MODE_PRIVATE), movie3gp ? movieFileName.replace(".mp4", ".3gp") : movieFileName);
    }

    public static File getAssetsDir() {
        return getAssetsDirFor(activity);
    }

    /**
     * Resolves to <external storage>/Android/data/<package>/files/assets/ for the given context's
     * package.
     */
    public static File getAssetsDirFor(Context context) {
        return new File(Environment.getExternalStorageDirectory(), "/Android/data/" + context.getPackageName() + "/files/assets/");
    }

    public static File getMovieFileInData(boolean movie3gp) {
        return new File(Environment.getExternalStorageDirectory(), "/Android/data/" + activity.getPackageName() + "/files/" + (movie3gp ? (movieFileName.replace(".mp4", ".3gp")) : movieFileName));
    }

    @Override
    public final SharedPreferences getSharedPreferences(String name, int mode) {
        SharedPreferences prefs = super.getSharedPreferences(name, mode);
        // Only when the async_preferences resource is true is the platform instance wrapped;
        // otherwise it is returned as is.
        if (getResources().getBoolean(R.bool.async_preferences)) {
            // One shared wrapper per preferences name
            String key = String.valueOf(name);
            ConcurrentHashMap cache = AsyncPreferences.cache;
            Object wrapped = cache.get(key);
            if (wrapped == null) {
                wrapped = new AsyncSharedPreferences(key, prefs, (CoroutineDispatcher) AsyncPreferences.scope.getValue());
                // If another thread stored a wrapper first, that one is used, so every caller gets
                // one wrapper per name.
                Object previous = cache.putIfAbsent(key, wrapped);
                if (previous != null) {
                    wrapped = previous;
                }
            }
            prefs = (SharedPreferences) wrapped;
        }
        return prefs;
    }

    @Override
    public final void startActivity(Intent intent) {
        if (intent != null) {
            // Starting an activity from the application context needs NEW_TASK. A null intent is
            // passed to super unchanged.
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        super.startActivity(intent);
    }

}
