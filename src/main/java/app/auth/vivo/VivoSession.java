/*
 * Holds the state of one Vivo login: an active flag, the deferred that a pending login completes,
 * and the listener that completes it.
 */
package app.auth.vivo;

import auth.AuthenticationInfo;

import kotlinx.coroutines.CompletableDeferred;

public final class VivoSession {
    public boolean active;
    public final VivoAccountListener accountListener = new VivoAccountListener(this);
    /**
     * Set by the caller before login starts; VivoAccountListener completes it, and ignores
     * callbacks while it is null.
     */
    public CompletableDeferred<AuthenticationInfo> loginCallback;
}
