package app.tasks;

/**
 * Receives the outcome of a background task: the result, or the failure that stopped it
 * (ClientInfoTask).
 */
public interface ResultCallback {
    void onResult(Object result);

    void onError(Exception error);
}
