package handler2

import auth.AuthCallback
import auth.AuthenticationException
import auth.AuthenticationInfo
import auth.UserSession
import app.dispatch3.MultiTypeHandler
import app.billing2.ConnectionManager
import evaluation.EvaluationScreen
import kotlinx.coroutines.launch

/**
 * Authentication callback whose reaction to a successful authentication depends on [params].
 *
 * @property data Object the callback acts on: a [MultiTypeHandler] for mode 0, an [EvaluationScreen] otherwise
 * @property params Mode selecting the action
 * @constructor creates an instance of the class
 */
class ActionHandler(private val data: Any?, private val params: Int) : AuthCallback {

    // No-op.
    private fun handleStart(e: AuthenticationException) {
    }

    // No-op.
    private fun handleStop(e: AuthenticationException) {
    }

    /**
     * Handles the success information returned by authentication.
     * What is done depends on [params].
     *
     * @param info AuthenticationInfo instance containing the authentication information.
     */
    override fun onSuccess(info: AuthenticationInfo) {
        val current = data
        when (params) {
            0 -> {
                // Without a current auth, neither this callback is removed nor the AuthListener
                // added.
                UserSession.currentAuth()?.removeListener(this)
                // Throws if data is null or is not a MultiTypeHandler, so mode 0 needs one.
                val multiTypeHandler = current as MultiTypeHandler
                val authListener = AuthListener(multiTypeHandler)
                UserSession.currentAuth()?.addListener(authListener)
                val conn = multiTypeHandler.payload as ConnectionManager
                // Disconnect runs in the connection's own scope, so onSuccess returns before it
                // finishes.
                conn.scope.launch { conn.disconnect() }
            }

            else -> {
                val evaluation = current as EvaluationScreen
                // onAuthenticated runs on the screen's dispatcher inside its scope, not on the
                // thread delivering the callback.
                evaluation.activityScope.launch(evaluation.dispatcher) {
                    evaluation.onAuthenticated(info)
                }
            }
        }
    }

    /**
     * Handles the error returned by authentication; nothing is done for any mode.
     *
     * @param e AuthenticationException instance containing the error information
     */
    override fun onError(e: AuthenticationException) {
        when (params) {
            0 -> {
            }

            else -> {
            }
        }
    }
}
