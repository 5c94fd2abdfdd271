/*
 * Stand-in for bytedance's ugeno template engine: runs an "emit" action, which the engine hands
 * to its listeners; ActionDispatcher gives each handler a fresh, empty list.
 */
package actionhandlers;

import actions.Action;

import com.bytedance.adsdk.ugeno.z.e_2;

import java.util.List;

public final class EmitActionHandler extends BaseActionHandler {
    public List listeners;

    public EmitActionHandler(e_2 host, String event, Action action) {
        super(host, event, action);
    }

    @Override
    public void run() {
    }
}
