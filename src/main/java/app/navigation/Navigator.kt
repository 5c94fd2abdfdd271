package app.navigation

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.lifecycle.Dismissible
import androidx.navigation.NavController
import app.lifecycle.Destination
import app.lifecycle.NavigationTarget
import kotlinx.coroutines.launch
import navstate.NavStateHolder

/**
 * An activity's screen navigation over the NavController of its nav host. Actions are run once
 * the activity is at least started; results of closed screens go back to the screen that asked
 * for them, through [resultHelper] and the registered result handlers.
 */
abstract class Navigator(
    @JvmField val activity: FragmentActivity,
    @JvmField val resultHelper: NavResultHelper,
    private val resolver: DestinationResolver,
) : DefaultResultHandlerOwner() {

    lateinit var navController: NavController

    @JvmField
    var navState: NavStateHolder? = null

    /** True once the nav host's controller is known. */
    val attached: Boolean
        get() = ::navController.isInitialized

    /**
     * Gives the navigator the nav host's controller; results are offered whenever a screen comes
     * back on top.
     */
    fun attach(controller: NavController) {
        navController = controller
        resultHelper.navController = controller
        controller.addOnDestinationChangedListener { _, _, _ -> deliverResults() }
    }

    override fun deliverResults() {
        if (!::navController.isInitialized) return
        val handle = navController.currentBackStackEntry?.savedStateHandle ?: return
        NavResultHelper.consumeResult(handle, registry.handlers)
    }

    /**
     * Runs the action now when the activity is started, else as soon as it is.
     */
    fun dispatch(action: () -> Any?) {
        activity.lifecycleScope.launch(block = LifecycleWaitTask(this) { action() })
    }

    fun navigate(action: () -> Any?) = dispatch(action)

    /**
     * Opens the destination; with a request code, the result of the opened screen comes back to
     * the handlers under that code.
     */
    fun navigate(destination: Destination, requestCode: Int?) {
        dispatch(DeepLinkNavigateAction(resolver.resolveDestination(destination), this, true, requestCode))
    }

    fun navigateForResult(destination: Destination, requestCode: Int) = navigate(destination, requestCode)

    /**
     * Opens the graph's destination from the screen [from]; the new screen goes on top of it.
     */
    fun navigate(from: Fragment, destination: destination.Destination) {
        dispatch { navController.navigate(destination.id) }
    }

    /**
     * Asks [screen] first on each back press while [owner] is started: true keeps the screen,
     * false lets the back press go on to the usual back handling.
     */
    fun register(owner: LifecycleOwner, screen: Dismissible) {
        val condition = LifecycleGatedCondition(owner.lifecycle, screen)
        val dispatcher = activity.onBackPressedDispatcher
        dispatcher.addCallback(owner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!condition.isInteractive()) {
                    isEnabled = false
                    dispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    /**
     * Lets [target] navigate through this navigator; without one its navigate and onClose do
     * nothing.
     */
    fun register(target: NavigationTarget) {
        target.navigator = this
    }

    fun getCurrentId(): Int? =
        if (::navController.isInitialized) navController.currentDestination?.id else null

    fun navigateUp(): Boolean = ::navController.isInitialized && navController.navigateUp()

    fun setResult(resultCode: Int) = storeResult(resultCode, null)

    fun setResult(resultCode: Int, data: Bundle?) = storeResult(resultCode, data)

    /**
     * Closes the current screen; the result it set waits for the screen below.
     */
    fun finish() {
        dispatch { navController.popBackStack() }
    }

    /**
     * Leaves the result for the screen below the current one.
     */
    fun storeResult(resultCode: Int, data: Bundle?) {
        resultHelper.setResult(resultCode, data)
    }
}
