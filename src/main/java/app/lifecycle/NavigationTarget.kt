/*
 * Base for targets that forward navigation through an optional Navigator; while navigator is null,
 * both navigate overload calls and onClose do nothing.
 */
package app.lifecycle

import android.os.Bundle
import androidx.annotation.IdRes
import app.navigation.ActionRunner
import app.navigation.NavigationTask
import app.navigation.Navigator

abstract class NavigationTarget {
    var navigator: Navigator? = null

    abstract fun navigate(target: Any? = null)

    open fun canNavigate() = false

    /**
     * Dispatches an ActionRunner holding canNavigate()'s result before the subclass's navigate
     * runs.
     */
    fun navigate(target: Any? = null, @IdRes destinationId: Int? = null) {
        navigator?.also {
            val navigate = canNavigate()
            it.dispatch(ActionRunner(it, 0, destinationId, navigate))

            // With one argument this call resolves to the abstract overload, so it does not
            // recurse.
            navigate(target)
        }
    }

    fun onClose(@IdRes destinationId: Int? = null, arguments: Bundle? = null) {
        navigator?.also {
            // dispatches only while the navigator's current destination has this id
            if (it.getCurrentId() == 2131427776) {
                it.dispatch(NavigationTask(destinationId, it, arguments))
            }
        }
    }
}
