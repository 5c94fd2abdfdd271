package actions;

import java.util.ArrayList;

/**
 * Runs a list of actions for an event (ActionDispatcher).
 */
public interface ActionExecutor {
    void dispatch(String event, ArrayList actions);
}
