/*
 * Drives the session's account listener directly and checks how it completes the session's pending
 * login deferred. A sign-in with an open id completes it with that id and an empty display name.
 * An empty or null open id, a cancel, or a logout each complete it with an
 * AuthenticationException. The empty and null open-id cases share one error code, while cancel and
 * logout each have their own.
 */
package app.auth.vivo;

import static org.junit.Assert.assertEquals;

import auth.AuthenticationException;
import auth.AuthenticationInfo;
import kotlinx.coroutines.CompletableDeferredKt;
import org.junit.Test;

public class VivoAccountListenerTest {
    private static VivoSession waitingSession() {
        VivoSession session = new VivoSession();
        // A fresh CompletableDeferred is read synchronously after the listener call. getCompleted
        // throws IllegalStateException if the listener left it active, which fails the test.
        session.loginCallback = CompletableDeferredKt.CompletableDeferred(null);
        return session;
    }

    private static int errorCode(VivoSession session) {
        // The cast assumes the deferred failed with an AuthenticationException. If it completed
        // normally, the exception is null and getErrorCode throws.
        return ((AuthenticationException) session.loginCallback.getCompletionExceptionOrNull()).getErrorCode();
    }

    @Test
    public void signInCompletesTheSessionWithTheOpenId() {
        VivoSession session = waitingSession();
        session.accountListener.onVivoAccountLogin(null, "open-1", "token");
        AuthenticationInfo info = session.loginCallback.getCompleted();
        assertEquals("open-1", info.getId());
        assertEquals("", info.getDisplayName());
    }

    @Test
    public void missingOpenIdCancelAndSignOutFailTheSession() {
        VivoSession empty = waitingSession();
        empty.accountListener.onVivoAccountLogin("a", "", "token");
        assertEquals(1101, errorCode(empty));
        VivoSession none = waitingSession();
        none.accountListener.onVivoAccountLogin("a", null, "token");
        assertEquals(1101, errorCode(none));
        VivoSession cancelled = waitingSession();
        cancelled.accountListener.onVivoAccountLoginCancel();
        assertEquals(1201, errorCode(cancelled));
        VivoSession signedOut = waitingSession();
        signedOut.accountListener.onVivoAccountLogout(0);
        assertEquals(1203, errorCode(signedOut));
    }
}
