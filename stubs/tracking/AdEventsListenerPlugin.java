package tracking;

import android.os.Handler;

import java.util.Set;

/**
 * Stand-in for a JW Player internal: the web player plugin that hears the page's ad events, with
 * the handler it posts on and the listeners and events it keeps.
 */
public final class AdEventsListenerPlugin {
    public Handler handler;
    public Set listeners;
    public Set events;
}
