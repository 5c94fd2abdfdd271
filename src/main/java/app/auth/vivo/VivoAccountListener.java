/*
 * Turns Vivo account SDK callbacks into the outcome of the session's pending login. A non-empty
 * open id completes the shared CompletableDeferred with an AuthenticationInfo. An empty or null
 * open id, a user cancel or a logout completes it exceptionally with an AuthenticationException
 * carrying code 1101, 1201 or 1203. Each callback reads loginCallback from the VivoSession given
 * at construction, so the session must set that deferred before the SDK reports a result; while it
 * is null, the callbacks do nothing.
 */
package app.auth.vivo;

import kotlinx.coroutines.CompletableDeferred;
import app.auth.AuthenticationType;
import auth.AuthenticationException;
import auth.AuthenticationInfo;

import com.vivo.unionsdk.open.VivoAccountCallback;

public final class VivoAccountListener implements VivoAccountCallback {
    public final VivoSession session;

    public VivoAccountListener(VivoSession vivoSession) {
        this.session = vivoSession;
    }

    @Override
    public final void onVivoAccountLogin(String avatarUri, String openId, String token) {
        VivoSession vivoSession = this.session;
        if (openId != null) {
            // bool stays null only when loginCallback is null, so control then falls to the
            // null-open-id branch below, which also finds no deferred and does nothing.
            Boolean bool = null;
            if (openId.length() == 0) {
                CompletableDeferred callback = vivoSession.loginCallback;
                if (callback != null) {
                    AuthenticationException error = new AuthenticationException(1101, "Vivo sign in success, but open id is empty", AuthenticationType.MANUAL);
                    bool = ((CompletableDeferred) callback).completeExceptionally(error);
                }
            } else {
                CompletableDeferred callback = vivoSession.loginCallback;
                if (callback != null) {
                    // A null avatar URI becomes an empty string, so the info never carries a null
                    // picture value.
                    AuthenticationInfo value = new AuthenticationInfo(openId, avatarUri == null ? "" : avatarUri, AuthenticationType.MANUAL);
                    bool = ((CompletableDeferred) callback).complete(value);
                }
            }
            // This return keeps a present open id from reaching the "open id is null" failure.
            // complete returns false if the deferred was already finished, but bool is still
            // non-null, so the return still happens.
            if (bool != null) {
                return;
            }
        }
        CompletableDeferred callback = vivoSession.loginCallback;
        if (callback != null) {
            AuthenticationException error = new AuthenticationException(1101, "Vivo sign in success, but open id is null", AuthenticationType.MANUAL);
            ((CompletableDeferred) callback).completeExceptionally(error);
        }
    }

    @Override
    public final void onVivoAccountLoginCancel() {
        // A user cancel is reported as 1201, distinct from the 1101 login-data failures, so
        // callers can tell the two apart.
        CompletableDeferred callback = this.session.loginCallback;
        if (callback != null) {
            AuthenticationException error = new AuthenticationException(1201, "Vivo sign in process canceled by user", AuthenticationType.MANUAL);
            ((CompletableDeferred) callback).completeExceptionally(error);
        }
    }

    @Override
    public final void onVivoAccountLogout(int status) {
        // A logout also fails any login still waiting, with code 1203. If the deferred is already
        // completed, completeExceptionally has no effect.
        CompletableDeferred callback = this.session.loginCallback;
        if (callback != null) {
            AuthenticationException error = new AuthenticationException(1203, "Vivo sign out", AuthenticationType.MANUAL);
            ((CompletableDeferred) callback).completeExceptionally(error);
        }
    }
}
