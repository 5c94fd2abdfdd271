/*
 * Scene state machine held in a lazily created static instance, built without locking. navigate
 * asks the current ActionHandler to handle a message code, and a different returned handler is
 * swapped in by transition. Both methods call ThreadGuard.check first.
 */
package scene;

import app.popup.ThreadGuard;
import app.ui2.ActionHandler;

public final class SceneManager {
    public boolean disabled;
    public ActionHandler current;
    public static SceneManager instance = null;

    public static SceneManager getInstance() {
        if (instance == null) {
            SceneManager sceneManager = new SceneManager();
            sceneManager.disabled = false;
            instance = sceneManager;
        }
        return instance;
    }

    /**
     * onExit runs while current still holds the old handler, and onEnter then receives that old
     * handler as the previous one.
     */
    public final void transition(Integer num, ActionHandler state) {
        ThreadGuard.check();
        ActionHandler previous = current;
        if (previous != null) {
            previous.onExit(num, state);
        }
        ActionHandler previous2 = current;
        current = state;
        state.onEnter(num, previous2);
    }

    public final void navigate(int i) {
        ThreadGuard.check();
        if (disabled) {
            return;
        }
        // current must be set before navigate runs; returning the same handler means onExit and
        // onEnter are not called.
        ActionHandler next = current.handleMessage(i);
        if (next != current) {
            transition(i, next);
        }
    }
}
