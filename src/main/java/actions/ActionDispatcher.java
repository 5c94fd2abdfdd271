/*
 * Turns a list of Action objects into handlers and runs each one at once, in list order, and looks
 * up components by id in a shared map. The same host and caller string go into every handler it
 * builds. The emit handler also gets a fresh listener list before it runs.
 */
package actions;

import actionhandlers.BaseActionHandler;
import actionhandlers.EmitActionHandler;
import actionhandlers.UpdateActionHandler;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActionDispatcher implements ActionExecutor {
    public com.bytedance.adsdk.ugeno.z.e_2 host;
    public HashMap components;
    public boolean initialized;

    /**
     * Returns null when the map is missing or empty, or when the id is null or empty
     * (TextUtils.isEmpty covers both). It also returns null when no entry has that id.
     */
    public final com.bytedance.adsdk.ugeno.ln.z.c getComponent(String id) {
        if (this.components == null || this.components.isEmpty() || TextUtils.isEmpty(id)) {
            return null;
        }
        return (com.bytedance.adsdk.ugeno.ln.z.c) this.components.get(id);
    }

    public final void dispatch(String s, ArrayList actions) {
        EmitActionHandler emitAction;
        BaseActionHandler handler;
        // A null or empty list returns at once without building any handler.
        if (actions != null && !actions.isEmpty()) {
            Iterator iterator = actions.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    final Action action = (Action) iterator.next();
                    if (action != null) {
                        final String name = action.name;
                        // SUPPORTED_NAMES is checked before the switch, so a name found there
                        // always gets the update handler with 1, even "update". If contains is
                        // false for a null name, the action gets no handler and is skipped.
                        if (BaseActionHandler.SUPPORTED_NAMES.contains(name)) {
                            handler = new UpdateActionHandler(this.host, s, action, 1);
                        } else if (name == null) {
                            handler = null;
                        } else {
                            switch (name) {
                                case "update": {
                                    handler = new UpdateActionHandler(this.host, s, action, 0);
                                    break;
                                }
                                case "emit": {
                                    emitAction = new EmitActionHandler(this.host, s, action);
                                    // Each emit handler gets its own new listener list, so no two
                                    // handlers share one.
                                    emitAction.listeners = new CopyOnWriteArrayList();
                                    handler = emitAction;
                                    break;
                                }
                                default: {
                                    handler = null;
                                }
                            }
                        }
                        // Names that match no case, and null actions, are skipped without error,
                        // and the loop goes on with the next action.
                        if (handler == null) {
                            continue;
                        }
                        handler.run();
                        continue;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
