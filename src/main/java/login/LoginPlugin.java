package login;

import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsLogger;

import auth.AuthCallback;
import auth.AuthenticationException;
import auth.UserSession;

import com.ixtenix.talkingfriends.FriendsBaseActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import loading.Loadable;

/**
 * A store's sign-in, as the app's login flows drive it. The plugin made last is the one UserSession
 * reports; its state says whether the player is signed in and under which account id.
 */
public abstract class LoginPlugin implements Loadable {
    public AnalyticsLogger analyticsLogger;
    public Object config;
    private volatile boolean authenticated;
    /** The id of the signed-in account, null while nobody is signed in. */
    public volatile String authenticationType;
    public CompletableDeferred<Boolean> pendingLoginCallback;
    public CompletableDeferred<Boolean> loginCallback;
    public final ArrayList<AuthCallback> listeners = new ArrayList<AuthCallback>();
    public final ArrayList<Function0<Unit>> signInWaiters = new ArrayList<Function0<Unit>>();
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /** Closes what the sign-in showed; the stores' SDKs close their own screens. */
    public CloseHandler closeHandler = () -> { };

    protected LoginPlugin() {
        UserSession.register(this);
    }

    public abstract void initialize(Context context);

    public abstract void onActivityResult(FriendsBaseActivity activity, int requestCode, int resultCode, Intent data);

    public final boolean getAuthenticated() {
        return authenticated;
    }

    /** Signing in runs what waited for it (see register). */
    public final void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
        if (authenticated) {
            runSignInWaiters();
        }
    }

    public final boolean isLoggedIn() {
        return authenticated;
    }

    public final String accessToken() {
        return authenticationType;
    }

    public final void addListener(AuthCallback listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public final void removeListener(AuthCallback listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** Runs block once the player is signed in: now if already, else after the next sign-in. */
    public final void register(Function0<Unit> block) {
        if (authenticated) {
            block.invoke();
            return;
        }
        synchronized (signInWaiters) {
            signInWaiters.add(block);
        }
    }

    private void runSignInWaiters() {
        ArrayList<Function0<Unit>> waiting;
        synchronized (signInWaiters) {
            waiting = new ArrayList<Function0<Unit>>(signInWaiters);
            signInWaiters.clear();
        }
        for (Function0<Unit> block : waiting) {
            block.invoke();
        }
    }

    /** A sign-in failed: the waiting callers get false and the listeners the error. */
    public void onError(AuthenticationException error) {
        CompletableDeferred<Boolean> pending = pendingLoginCallback;
        pendingLoginCallback = null;
        if (pending != null) {
            pending.complete(false);
        }
        CompletableDeferred<Boolean> login = loginCallback;
        loginCallback = null;
        if (login != null) {
            login.complete(false);
        }
        ArrayList<AuthCallback> copy;
        synchronized (listeners) {
            copy = new ArrayList<AuthCallback>(listeners);
        }
        for (AuthCallback listener : copy) {
            listener.onError(error);
        }
    }

    public interface CloseHandler {
        void onClose();
    }
}
