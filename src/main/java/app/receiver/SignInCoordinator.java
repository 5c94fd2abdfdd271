package app.receiver;

import app.connect.ClientConnection;

import com.google.android.gms.common.api.e_2;

import java.util.Set;

/**
 * Runs the sign-in of one API client: the connection it reports to, the client it disconnects
 * when done, and the scopes the service is requested with.
 */
public final class SignInCoordinator {
    public final ClientConnection connection;
    public final e_2 client;
    public final Set scopes;

    public SignInCoordinator(ClientConnection connection, e_2 client, Set scopes) {
        this.connection = connection;
        this.client = client;
        this.scopes = scopes;
    }
}
