package app.navigation

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.ScreenNavigator
import app.navigation.appinfo.AppInfoController

/**
 * The navigator of one activity. Besides the nav graph's screens it shows the progress dialog,
 * and tells observers when every screen is closed again.
 */
class NavigationImpl(
    activity: FragmentActivity,
    resolver: DestinationResolver,
    resultHelper: NavResultHelper,
    /** Shown in the about screen when the resource allows it; null otherwise. */
    @JvmField val appInfoController: AppInfoController?,
    @JvmField val preferenceStore: dagger.Lazy<*>,
) : Navigator(activity, resultHelper, resolver), AppNavigator, PanelNavigator, ScreenNavigator {

    private var progressDialog: Dialog? = null

    private val closedObservers = mutableListOf<Pair<LifecycleOwner, () -> Unit>>()

    private var screenOpen = false

    init {
        // The controller becomes known when the activity's nav host fragment has its view.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    if (f is NavHostFragment && !attached) {
                        attach(f.navController)
                    }
                }
            },
            true,
        )
    }

    override fun navigateBack() {
        navigateUp()
    }

    fun navigate(destination: NavigationDestination) {
        when (destination) {
            NavigationDestination.ProgressDialog -> dispatch { showProgressDialog() }
        }
    }

    private fun showProgressDialog() {
        if (progressDialog?.isShowing == true) return
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setContentView(ProgressBar(activity))
        dialog.show()
        progressDialog = dialog
    }

    /**
     * Closes the progress dialog; false when none was showing.
     */
    fun dismissProgressDialog(): Boolean {
        val dialog = progressDialog ?: return false
        progressDialog = null
        val wasShowing = dialog.isShowing
        dialog.dismiss()
        return wasShowing
    }

    /**
     * The observer runs each time the last screen closes, while its owner is not destroyed.
     */
    fun addObserver(owner: LifecycleOwner, observer: () -> Unit) {
        closedObservers += owner to observer
    }

    override fun deliverResults() {
        if (!attached) return
        super.deliverResults()
        closedObservers.removeAll { it.first.lifecycle.currentState == Lifecycle.State.DESTROYED }
        val atRoot = navController.previousBackStackEntry == null
        if (atRoot && screenOpen) {
            closedObservers.toList().forEach { it.second() }
        }
        screenOpen = !atRoot
    }
}
