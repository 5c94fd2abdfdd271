package evaluation

import auth.AuthenticationInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * A screen that waits for the player's sign-in: handler2.ActionHandler (any mode but 0) hands it the
 * sign-in's info on its own dispatcher, inside its scope.
 */
interface EvaluationScreen {
    val activityScope: CoroutineScope

    val dispatcher: CoroutineDispatcher

    fun onAuthenticated(info: AuthenticationInfo)
}
