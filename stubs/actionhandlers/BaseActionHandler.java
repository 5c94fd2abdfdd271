/*
 * Stand-in for bytedance's ugeno template engine: the base of the handlers that
 * actions.ActionDispatcher runs for a template action against a widget (the widget stand-in
 * com.bytedance.adsdk.ugeno.z.e_2 holds no state, so the handlers have nothing to change on it).
 */
package actionhandlers;

import actions.Action;

import com.bytedance.adsdk.ugeno.z.e_2;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseActionHandler implements Runnable {

    /**
     * Action names that are run as updates of the widget (UpdateActionHandler, mode 1); the
     * engine registers none here.
     */
    public static final Set<String> SUPPORTED_NAMES = new HashSet<>();

    public final e_2 host;
    public final String event;
    public final Action action;

    protected BaseActionHandler(e_2 host, String event, Action action) {
        this.host = host;
        this.event = event;
        this.action = action;
    }
}
