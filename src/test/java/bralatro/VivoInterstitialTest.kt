package bralatro

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ads.api.ShowableAd
import com.ixtenix.felis.core.FelisInitProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The vivo interstitial and video ads, built by their factories, load, show on request and report their close. */
@RunWith(RobolectricTestRunner::class)
class VivoInterstitialTest {
    private val listener = RecordingAdEventListener()
    private val events = listener.events

    /** Loads, shows and closes [ad]; the vivo listeners report "ready" as closed, "show" as loaded and "close" as failed. */
    private fun loadShowAndClose(ad: ShowableAd, load: suspend (FragmentActivity) -> Unit) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val main = shadowOf(Looper.getMainLooper())
        MainScope().launch { load(activity) }
        main.idle()
        assertEquals(listOf<Any>("closed"), events)
        ad.show(activity)
        main.idle()
        assertEquals(listOf<Any>("closed", "rewarded", "loaded"), events)
        ShadowDialog.getLatestDialog().dismiss()
        main.idle()
        assertEquals(listOf<Any>("closed", "rewarded", "loaded", "failed"), events)
    }

    @Test
    fun anInterstitialLoadsShowsAndCloses() {
        // Showing registers the ad with the activity's navigation, which the app's components provide.
        Robolectric.setupContentProvider(FelisInitProvider::class.java, "com.ixtenix.talkingginger.felisinitprovider")
        val placements = mapOf("appId" to "m-1", "placement" to "p-1")
        val ad = VivoAdTypeFactory(MainScope(), 0).create(placements, null, false) as VivoInterstitialController
        loadShowAndClose(ad) { ad.loadAd(it, listener) }
    }

    @Test
    fun aVideoAdLoadsShowsAndCloses() {
        val factory = VivoVideoFactory(MainScope())
        assertEquals("VIDEO", factory.name)
        val ad = factory.create(mapOf("appId" to "m-1", "placement" to "p-1"), null, false) as VivoVideoController
        loadShowAndClose(ad) { ad.loadAd(it, listener) }
    }
}
