package app.receiver;

import app.status.ConnectionStatus;

/**
 * The per-API client entry of ApiManager. It keeps the last connection failure, and the
 * exception that came with it, if any.
 */
public final class PaidUserStore {
    public ConnectionStatus lastFailure;
    public Exception lastException;

    public void onConnectionFailed(ConnectionStatus status, Exception exception) {
        this.lastFailure = status;
        this.lastException = exception;
    }
}
