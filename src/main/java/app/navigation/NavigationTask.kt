/*
 * Runs one of three navigation-related actions chosen by kind, casting owner, argument and extra
 * to the types that kind expects when invoke runs. The secondary constructor builds the
 * pop-with-result form, with the request code in extra and the result bundle in argument.
 */
package app.navigation

import android.os.Bundle
import androidx.compose.animation.core.Animatable
import androidx.navigation.NavDirections
import androidx.compose.animation.core.AnimationVector1D
import app.animation2.pulse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Navigation action shared by several call sites; [kind] selects navigating with
 * [argument] as directions (0), popping the back stack after storing the result (1),
 * or launching [pulse] in [argument] as scope (other).
 */
internal class NavigationTask(
    private val argument: Any?,
    private val kind: Int,
    private val owner: Any,
    private val extra: Any?,
) : () -> Unit {
    /**
     * Maps its parameters onto kind 1: result becomes argument, host becomes owner and requestCode
     * becomes extra.
     */
    constructor(requestCode: Int?, host: Navigator, result: Bundle?) : this(result, 1, host, requestCode)

    override fun invoke() {
        when (kind) {
            0 -> {
                val host = owner as Navigator
                val directions = argument as NavDirections
                val requestCode = extra as Int?
                val navController = host.navController
                val current = navController.currentDestination
                // Navigation happens only when the current destination defines this action id.
                // Otherwise the call returns silently and no request code is stored.
                if (current?.getAction(directions.actionId) != null) {
                    if (requestCode != null) {
                        host.resultHelper.setRequestCode(requestCode)
                    }
                    navController.navigate(directions)
                }
            }

            1 -> {
                val host = owner as Navigator
                val requestCode = extra as Int?
                if (requestCode != null) {
                    // The result is stored only when a request code exists, but the back stack is
                    // popped in both cases.
                    host.storeResult(requestCode, argument as Bundle?)
                }
                host.navController.popBackStack()
            }

            else -> {
                // Pulse animation: owner=animatable, argument=scope, extra=dispatchTask.
                val scope = argument as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val animatable = owner as Animatable<Float, AnimationVector1D>
                @Suppress("UNCHECKED_CAST")
                val task = extra as () -> Any
                // The pulse runs in a new coroutine of the given scope, so invoke returns at once
                // without waiting for the animation.
                scope.launch { pulse(animatable, task) }
            }
        }
    }
}
