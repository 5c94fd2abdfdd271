package bralatro

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import app.ads.api.AdEventListener
import app.ads.errors.AdLoadError
import app.ads.errors.AdPlayError
import com.vivo.mobilead.unified.base.VivoAdError
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A vivo splash built by its factory loads its view, reports it on screen and ends after its time; load errors map to categories. */
@RunWith(RobolectricTestRunner::class)
class VivoSplashAdapterTest {
    private val listener = RecordingAdEventListener()
    private val events = listener.events

    @Test
    fun theSplashLoadsShowsAndEndsAfterItsTime() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val factory = VivoAdTypeFactory(MainScope(), 2)
        val adapter = factory.create(mapOf("appId" to "m-1", "placement" to "p-1"), null, false) as VivoSplashAdapter
        val main = shadowOf(Looper.getMainLooper())

        MainScope().launch { adapter.loadAd(activity, listener) }
        main.idle()
        // The vivo listeners report the SDK's "ready" through onAdClosed and its "show" through onAdLoaded.
        assertEquals(listOf<Any>("closed"), events)
        val view = adapter.adView!!
        activity.addContentView(view, FrameLayout.LayoutParams(10, 10))
        main.idle()
        assertEquals(listOf<Any>("closed", "loaded"), events)
        adapter.destroy()

        // The splash's time running out ends it.
        val splashListener = VivoSplashAdListener(WeakReference(adapter), WeakReference(listener))
        splashListener.onAdTimeOver()
        assertEquals(listOf<Any>("closed", "loaded", "failed"), events)
        splashListener.onAdFailed(VivoAdError(4015, "x"))
        splashListener.onAdFailed(VivoAdError(1, "y"))
        assertEquals(3, (events[3] as AdLoadError).code)
        assertEquals("4015, x", (events[3] as AdLoadError).message)
        assertEquals(9, (events[4] as AdLoadError).code)
    }
}

/** Records each ad event the adapters report, by name (errors as themselves). */
internal class RecordingAdEventListener : AdEventListener {
    val events = mutableListOf<Any>()
    override fun addCallback(adLoadError: AdLoadError) { events.add(adLoadError) }
    override fun onAdClicked() { events.add("clicked") }
    override fun onAdClosed() { events.add("closed") }
    override fun onAdFailed() { events.add("failed") }
    override fun onAdLoaded() { events.add("loaded") }
    override fun onAdShown() { events.add("shown") }
    override fun onRewarded() { events.add("rewarded") }
    override fun setDelegate(adPlayError: AdPlayError) { events.add(adPlayError) }
}
