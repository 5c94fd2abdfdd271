package app.signin;

import app.status.ConnectionStatus;

import com.google.android.gms.common.internal.A_2;

/**
 * What a finished sign-in hands back: its status, and on success the resolved account response
 * (the account accessor binder and the account's own status).
 */
public final class SignInResult {
    public final ConnectionStatus status;
    public final A_2 response;

    public SignInResult(ConnectionStatus status, A_2 response) {
        this.status = status;
        this.response = response;
    }
}
