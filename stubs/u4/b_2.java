package u4;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JW Player's JWPlayer (shrinker name b_2). It decodes nothing: it plays a playlist
 * item as far as its listeners can see. setup loads the item into its controller (B5) and reports
 * SETUP and PLAYLIST_ITEM; play reports PLAY and then, on the main thread every 100 ms, TIME with
 * the position and duration in seconds, and COMPLETE once the position reaches the duration;
 * pause reports PAUSE; play with no item set up reports ERROR. Listeners are added per event type
 * (the y5 enums) to the hub (x5) of that type's group.
 *
 * What the player screen reaches: g_3 holds the fullscreen handler (d), f the player state (g_3 is
 * fullscreen), e(fullscreen) switches fullscreen, d(listener, types...) removes a listener.
 */
public class b_2 {
    /** Holds the handler the player hands its fullscreen changes to. */
    public static final class FullscreenHolder {
        public Object d;
    }

    /** The player's state. */
    public static final class State {
        public boolean g_3;
    }

    static final long TIME_INTERVAL_MS = 100L;

    public final FullscreenHolder g_3 = new FullscreenHolder();
    public final State f = new State();
    public final B5.PlayerController controller = new B5.PlayerController();
    private final Map<Class<?>, x5.EventHub> hubs = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public void e(boolean fullscreen) {
        f.g_3 = fullscreen;
    }

    /** The hub that takes listeners for the type's group (player and time events share a kind). */
    public synchronized x5.EventHub hub(Enum<?> type) {
        Class<?> group = type.getDeclaringClass();
        x5.EventHub hub = hubs.get(group);
        if (hub == null) {
            boolean playerEvents = group == y5.PlayerEventType.class || group == y5.TimeEventType.class;
            hub = playerEvents ? new x5.PlayerEventHub() : new x5.EventHub();
            hubs.put(group, hub);
        }
        return hub;
    }

    public void addListener(Enum<?> type, Object listener) {
        hub(type).addListener(type, listener);
    }

    /**
     * Removes the listener from the player's events. The numbers are the player's own ids of the
     * event types, which this stand-in does not keep apart: the listener is removed from every
     * type it was added for.
     */
    public synchronized void d(Object listener, int... types) {
        for (x5.EventHub hub : hubs.values()) {
            hub.removeAll(listener);
        }
    }

    /** Loads the item (its duration in milliseconds, 0 when unknown) as the first of the playlist. */
    public void setup(Object item, long durationMs) {
        handler.removeCallbacks(ticker);
        controller.load(this, item, durationMs);
        dispatch(y5.SetupEventType.SETUP, null);
        dispatch(y5.PlaylistEventType.PLAYLIST_ITEM, new O4.PlaylistItemEvent(0,
                item instanceof app.parcel.model.MediaItem2 ? (app.parcel.model.MediaItem2) item : null));
    }

    public void play() {
        if (controller.activePlayer == null) {
            dispatch(y5.PlayerEventType.ERROR, new O4.ErrorEvent());
            return;
        }
        if (controller.isPlaying()) {
            return;
        }
        controller.start();
        dispatch(y5.PlayerEventType.PLAY, new O4.PlayEvent());
        handler.postDelayed(ticker, TIME_INTERVAL_MS);
    }

    public void pause() {
        if (!controller.isPlaying()) {
            return;
        }
        handler.removeCallbacks(ticker);
        controller.pause();
        dispatch(y5.PlayerEventType.PAUSE, new O4.PlaybackEvent());
    }

    public long getPosition() {
        return controller.getPosition();
    }

    public boolean isPlaying() {
        return controller.isPlaying();
    }

    void tick() {
        if (!controller.isPlaying()) {
            return;
        }
        dispatch(y5.TimeEventType.TIME, new O4.TimeEvent(controller.currentItem,
                controller.getPosition() / 1000.0d, controller.getDuration() / 1000.0d));
        if (controller.isComplete()) {
            controller.pause();
            dispatch(y5.PlayerEventType.COMPLETE, new O4.BufferEvent());
        } else {
            handler.postDelayed(ticker, TIME_INTERVAL_MS);
        }
    }

    private void dispatch(Enum<?> type, Object event) {
        hub(type).dispatch(type, event);
    }
}
