/*
 * Runs AdInitializer.initialize against a fake network whose showAd hands a given InitResult
 * straight to the init callback. It records what happens next as text. The load lambda appends
 * "load". The listener proxy appends the error's code, details and message when addCallback
 * receives an AdLoadError. Comparing those strings lets one test cover all four InitResult kinds.
 */
package ads.inventory

import adconfig.PlacementConfig
import ads.config.ComplianceRepository
import android.app.Activity
import app.ads.api.AdEventListener
import app.ads.api.AdProvider
import app.ads.api.InitResult
import app.ads.errors.AdLoadError
import callbacks.ResultCallback
import compliance.CompliancePlugin
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import view.size.RemoveListenerAction

/** A network's initialization before its load: a completed or pending one goes on to load, a failed or timed-out one reports a load error. */
@RunWith(RobolectricTestRunner::class)
class AdInitializerTest {
    private fun initialize(result: InitResult): String {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val outcome = StringBuilder()
        val network = object : AdProvider {
            override suspend fun loadAd(activity: Activity?, listener: AdEventListener?): Any? = null
            override fun showAd(activity: Activity?, placement: PlacementConfig?, initCallback: ResultCallback?, remove: RemoveListenerAction?) {
                // Answers synchronously, inside showAd, with the result under test.
                initCallback!!.invoke(result)
            }
            override fun destroy() {}
        }
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdEventListener::class.java)) { _, method, args ->
            if (method.name == "addCallback") (args[0] as AdLoadError).let { outcome.append("error ${it.code}:${it.details}:${it.message}") }
            null
        } as AdEventListener
        runBlocking {
            AdInitializer.initialize(activity, network, "unit", PlacementConfig("Vivo"),
                ComplianceRepository(CompliancePlugin(activity)), listener) { outcome.append("load") }
        }
        return outcome.toString()
    }

    @Test
    fun loadsOnceInitializedAndReportsAFailedOrTimedOutInitialization() {
        assertEquals("load", initialize(InitResult.Completed))
        assertEquals("load", initialize(InitResult.Pending(5)))
        // Failed("7", "no network") is expected as code 1 with details 7 and that message;
        // TimedOut as code 1, details 0 and a fixed timeout message.
        assertEquals("error 1:7:no network", initialize(InitResult.Failed("7", "no network")))
        assertEquals("error 1:0:Initialization timed out", initialize(InitResult.TimedOut))
    }
}
