package com.ixtenix.felis.usersupport.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remoteconfig.ConfigSource
import app.timing.EventType
import dagger.internal.DelegateFactory
import di.AppConfigHolder
import javax.inject.Provider
import model.RequestTiming
import di.FelisComponentImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import webview.PreloadWebViewHolder

@RunWith(RobolectricTestRunner::class)
class UserSupportDialogFragmentTest {
    @After
    fun clear() {
        AppConfigHolder.component = null
    }

    @Test
    fun showsTheDescriptionWithTheAppNameAndCancelCloses() {
        val app = RuntimeEnvironment.getApplication()
        val component = FelisComponentImpl(PreloadWebViewHolder(2), app, app)
        // The config manager is not bound in the build yet: the test gives the component a source
        // with no config loaded.
        DelegateFactory.setDelegate(component.configManagerProvider, Provider<Any> {
            object : ConfigSource {
                override fun getConfigState(): LiveData<*> = MutableLiveData<Any>()
                override fun getConfig(): RequestTiming? = null
                override fun refresh(reason: EventType) {}
            }
        })
        AppConfigHolder.component = component
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = UserSupportDialogFragment()
        dialog.showNow(activity.supportFragmentManager, "support")

        val description = dialog.requireView().findViewById<android.widget.TextView>(com.ixtenix.felis.usersupport.R.id.user_support_description)!!
        assertEquals(
            "Something not working? Write to the Talking Ginger support team and tell us what happened.",
            description.text.toString(),
        )

        dialog.requireView().findViewById<android.view.View>(com.ixtenix.felis.usersupport.R.id.user_support_cancel)!!.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentByTag("support"))
    }
}
