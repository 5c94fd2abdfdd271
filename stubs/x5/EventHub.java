package x5;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a JW Player internal: one of the player's event hubs. It keeps the listeners
 * added for each event type (the y5 enums), in order, and dispatch hands an event to each of
 * them through the one callback that event type has.
 *
 * The callback of each type is the one the project's listeners implement for it (worked out
 * from the classes that add themselves for one type only, and from the state each callback of
 * app.player2.PlayerStateTracker records). A type with no entry below reaches the listener's
 * public one-argument method whose parameter is the event's own class.
 */
public class EventHub {
    private static final Map<Enum<?>, String> CALLBACKS = new HashMap<>();

    static {
        CALLBACKS.put(y5.SetupEventType.SETUP, "onEvent");
        CALLBACKS.put(y5.SetupEventType.SETUP_ERROR, "onMuteChanged");
        CALLBACKS.put(y5.PlayerEventType.READY, "onComplete");
        CALLBACKS.put(y5.PlayerEventType.IDLE, "onIdle");
        CALLBACKS.put(y5.PlayerEventType.BUFFER, "onLoading");
        CALLBACKS.put(y5.PlayerEventType.PLAY, "onPlay");
        CALLBACKS.put(y5.PlayerEventType.PAUSE, "onPlaybackChanged");
        CALLBACKS.put(y5.PlayerEventType.COMPLETE, "onBuffer");
        CALLBACKS.put(y5.PlayerEventType.ERROR, "onAudioTrackChanged");
        CALLBACKS.put(y5.PlayerEventType.PLAYBACK_RATE_CHANGED, "onLicenseChanged");
        CALLBACKS.put(y5.TimeEventType.TIME, "onAdBreak");
        CALLBACKS.put(y5.PlaylistEventType.PLAYLIST, "onPlaylist");
        CALLBACKS.put(y5.PlaylistEventType.PLAYLIST_ITEM, "onPlaylistItem");
        CALLBACKS.put(y5.AdEventType.BEFORE_PLAY, "onMuteStateChanged");
        CALLBACKS.put(y5.AdEventType.AD_BREAK_START, "onPipState");
        CALLBACKS.put(y5.AdEventType.AD_BREAK_END, "onPipChanged");
        CALLBACKS.put(y5.AdEventType.AD_SKIPPED, "onTrackChanged");
        CALLBACKS.put(y5.AdEventType.AD_TIME, "onSegment");
        CALLBACKS.put(y5.QualityEventType.LEVELS, "onAudioLevel");
        CALLBACKS.put(y5.QualityEventType.VISUAL_QUALITY, "onQualityChanged");
        CALLBACKS.put(y5.VolumeEventType.MUTE, "onChapter");
        CALLBACKS.put(y5.ControlsEventType.CONTROLBAR_VISIBILITY, "onControlsVisibility");
        CALLBACKS.put(y5.ControllerEventType.CONTROLLER, "onControllerChanged");
        CALLBACKS.put(y5.CastEventType.CAST, "onCastState");
    }

    private final Map<Enum<?>, List<Object>> listeners = new HashMap<>();

    public synchronized void addListener(Enum<?> type, Object listener) {
        List<Object> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeListener(Enum<?> type, Object listener) {
        List<Object> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Removes the listener from every type it was added for. */
    public synchronized void removeAll(Object listener) {
        for (List<Object> list : listeners.values()) {
            list.remove(listener);
        }
    }

    public synchronized List<Object> getListeners(Enum<?> type) {
        List<Object> list = listeners.get(type);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * Calls each listener added for the type, in the order they were added, with the event (the
     * callbacks that take no argument are called without it). A listener added or removed by a
     * callback takes effect from the next dispatch.
     */
    public void dispatch(Enum<?> type, Object event) {
        String name = CALLBACKS.get(type);
        for (Object listener : getListeners(type)) {
            Method callback = findCallback(listener.getClass(), name, event);
            if (callback == null) {
                throw new IllegalStateException(listener.getClass().getName() + " has no callback for " + type);
            }
            try {
                callback.setAccessible(true);
                if (callback.getParameterCount() == 0) {
                    callback.invoke(listener);
                } else {
                    callback.invoke(listener, event);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }

    private static Method findCallback(Class<?> cls, String name, Object event) {
        for (Method method : cls.getMethods()) {
            if (method.isBridge() || method.getParameterCount() > 1) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (name != null) {
                if (method.getName().equals(name)
                        && (params.length == 0 || event == null || params[0].isInstance(event))) {
                    return method;
                }
            } else if (params.length == 1 && event != null && params[0] == event.getClass()) {
                return method;
            }
        }
        return null;
    }
}
