/*
 * Stand-in for bytedance's ugeno template engine: runs an "update" action (mode 0) or a named
 * widget update (mode 1) against the widget; the widget stand-in has nothing to update.
 */
package actionhandlers;

import actions.Action;

import com.bytedance.adsdk.ugeno.z.e_2;

public final class UpdateActionHandler extends BaseActionHandler {
    public final int mode;

    public UpdateActionHandler(e_2 host, String event, Action action, int mode) {
        super(host, event, action);
        this.mode = mode;
    }

    @Override
    public void run() {
    }
}
