package app.navigation;

import app.lifecycle.ResultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the handlers that wait for screen results; each result goes to the first handler that
 * accepts it.
 */
public abstract class DefaultResultHandlerOwner {
    public final Registry registry = new Registry();

    public static final class Registry {
        /**
         * Read and changed under its own lock.
         */
        public final List<ResultHandler> handlers = new ArrayList<>();
    }

    public final void addResultHandler(ResultHandler handler) {
        synchronized (registry.handlers) {
            registry.handlers.add(handler);
        }
        // A result that arrived before the handler did is delivered now.
        deliverResults();
    }

    public final void removeResultHandler(ResultHandler handler) {
        synchronized (registry.handlers) {
            registry.handlers.remove(handler);
        }
    }

    /**
     * Offers a stored result, if any, to the handlers.
     */
    public abstract void deliverResults();
}
