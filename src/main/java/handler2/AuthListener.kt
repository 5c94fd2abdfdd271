package handler2

import app.dispatch3.MultiTypeHandler
import auth.AuthCallback
import auth.AuthenticationException
import auth.AuthenticationInfo

/**
 * Added to the current sign-in by ActionHandler mode 0 once the player has signed in; [handler]
 * holds the billing connection. No file shows what it does on a sign-in or an error.
 */
class AuthListener(val handler: MultiTypeHandler) : AuthCallback {
    override fun onSuccess(info: AuthenticationInfo) {
    }

    override fun onError(e: AuthenticationException) {
    }
}
