/*
 * Exercises the user-support dialog and its binding base class in a started activity. One test
 * shows that a subclass sees an inflated binding inside initViews. Another checks the description
 * text and that cancel removes the dialog. The last checks that the email button starts a send-to
 * intent whose text holds the package name, its version code and a null user. Tests that need app
 * config put a component in the static AppConfigHolder, which the After method clears.
 */
package com.ixtenix.felis.usersupport.dialog

import androidx.fragment.app.FragmentActivity
import app.dialog.BindingDialogFragment
import databinding.UserSupportBinding
import di.AppConfigHolder
import di.FelisComponentImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import android.os.Looper
import webview.PreloadWebViewHolder

@RunWith(RobolectricTestRunner::class)
class UserSupportDialogFragmentTest {
    @After
    fun clear() {
        AppConfigHolder.component = null
    }

    // The component's config source has no config loaded: nothing asks the server here.
    private fun component(): FelisComponentImpl {
        val app = RuntimeEnvironment.getApplication()
        return FelisComponentImpl(PreloadWebViewHolder(2), app, app)
    }

    /** A dialog that reads its binding in initViews, as the base class lets its subclasses do. */
    class BindingReadingDialog : BindingDialogFragment<UserSupportBinding>() {
        /**
         * Stays null unless initViews ran and found a binding, which the first test asserts.
         */
        var boundInInitViews: UserSupportBinding? = null

        override fun initViews() {
            // Captures whatever the base class has bound at the moment it calls initViews.
            boundInInitViews = binding
        }
    }

    @Test
    fun initViewsFindsTheBindingInflated() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = BindingReadingDialog()
        // showNow commits the transaction synchronously, so initViews has already run by the next
        // line.
        dialog.showNow(activity.supportFragmentManager, "reading")
        assertNotNull(dialog.boundInInitViews)
    }

    @Test
    fun showsTheDescriptionWithTheAppNameAndCancelCloses() {
        val component = component()
        AppConfigHolder.component = component
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = UserSupportDialogFragment()
        dialog.showNow(activity.supportFragmentManager, "support")

        // The description is compared whole, so any change to its string resource means updating
        // this expected text.
        val description = dialog.requireView().findViewById<android.widget.TextView>(com.ixtenix.felis.usersupport.R.id.user_support_description)!!
        assertEquals(
            "Something not working? Write to the Talking Ginger support team and tell us what happened.",
            description.text.toString(),
        )

        dialog.requireView().findViewById<android.view.View>(com.ixtenix.felis.usersupport.R.id.user_support_cancel)!!.performClick()
        // The removal that cancel starts may still be queued; executing pending transactions makes
        // it visible to findFragmentByTag.
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentByTag("support"))
    }

    @Test
    fun emailOpensTheMailAppWithTheAppItsVersionAndTheDevice() {
        val app = RuntimeEnvironment.getApplication()
        val component = component()
        // At start the init provider's config manager builds the environment info on the main
        // thread, where it starts observing the app's lifecycle.
        component.getEnvironmentInfo()
        AppConfigHolder.component = component
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = UserSupportDialogFragment()
        dialog.showNow(activity.supportFragmentManager, "support")

        dialog.requireView().findViewById<android.view.View>(com.ixtenix.felis.usersupport.R.id.user_support_email)!!.performClick()
        var mail: android.content.Intent? = null
        // The mail intent may not be started within the click, so the loop idles the main looper
        // and checks started activities every 10 ms, giving up after five seconds.
        val end = System.currentTimeMillis() + 5000
        while (mail == null && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            mail = Shadows.shadowOf(app).nextStartedActivity
            Thread.sleep(10)
        }

        assertEquals(android.content.Intent.ACTION_SENDTO, mail!!.action)
        // longVersionCode is the number the body is expected to carry right after the package
        // name.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
        val body = mail.getStringExtra(android.content.Intent.EXTRA_TEXT)!!
        // The body is passed as the failure message, so a mismatch prints the whole text; the user
        // line reads null in this setup.
        assertTrue(body, body.contains("App: ${app.packageName} $version\nUser: null\n"))
    }
}
