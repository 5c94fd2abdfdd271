package app.connect;

import app.receiver.ApiKey;
import app.receiver.ApiManager;
import app.receiver.PaidUserStore;
import app.status.ConnectionStatus;

/**
 * One API client's connection to its service. The account accessor and scopes are stored once
 * sign-in finishes; serviceReady is set once the service may be requested.
 */
public final class ClientConnection {
    public final Object manager;
    public final Object apiKey;
    public final Object client;
    public Object accountAccessor;
    public Object scopes;
    public boolean serviceReady;

    public ClientConnection(ApiManager manager, ApiKey apiKey, Object client) {
        this.manager = manager;
        this.apiKey = apiKey;
        this.client = client;
    }

    /** Hands the failure to the client entry of this connection's API, when it has one. */
    public void onConnectionFailed(ConnectionStatus status) {
        PaidUserStore store = ((ApiManager) manager).clients.get((ApiKey) apiKey);
        if (store != null) {
            store.onConnectionFailed(status, null);
        }
    }
}
