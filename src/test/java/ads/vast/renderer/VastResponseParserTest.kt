/*
 * Feeds hand-built VastResponse trees to VastResponseParser, bound to a VastRendererController. It
 * then reads the controller's creative, event tracker and end card HTML, or the result codes its
 * receiver got. The controller picks media through a portrait MediaSelector and reports errors
 * through a MessageQueue that records each code with its error_message. response() builds one ad
 * holding one creative with one media file. companion() builds a fixed-size end card with a fixed
 * click-through.
 */
package ads.vast.renderer

import ads.mediation.MediaSelector
import ads.options.Orientation2
import android.app.Activity
import android.os.Bundle
import app.fullscreen.MessageQueue
import app.parse.HtmlBuilder
import billing.DelegatingFunction
import com.ixtenix.inventory.renderer.common.RendererSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import parser.VastXmlContentParser
import vastmodel.CompanionAd
import vastmodel.VastResponse
import video.player.RendererView
import video.player.VideoCacheManager

/** The VAST response step: it picks the media file and companion end card to show, or reports that none fits. */
@RunWith(RobolectricTestRunner::class)
class VastResponseParserTest {
    /**
     * Each result code paired with the bundle's error_message, or with null when there is no
     * bundle.
     */
    private val results = ArrayList<Pair<Int, String?>>()
    private lateinit var controller: VastRendererController

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val receiver = object : MessageQueue() {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                results.add(resultCode to resultData?.getString("error_message"))
            }
        }
        controller = VastRendererController(activity, VastXmlContentParser(), MediaSelector(Orientation2.PORTRAIT, 1280, 720), null, RendererSettings(), receiver)
        // A cancelled scope: the video is never fetched.
        val cache = VideoCacheManager(activity, CoroutineScope(Job().apply { cancel() }))
        controller.rendererView = RendererView(activity, cache, DelegatingFunction(1, null, Any::class.java, "on", "on()V", 0, 0))
    }

    /**
     * Error URLs at document level and at inline-ad level, so the creative's list can be checked
     * to join both in that order.
     */
    private fun response(url: String?, width: String, companion: CompanionAd?) = VastResponse().apply {
        errorUrls = listOf("doc-error"); version = "3.0"
        ads = listOf(VastResponse.Ad().apply {
            inLine = VastResponse.InLine().apply {
                errorUrls = listOf("ad-error"); impressionUrls = listOf("impression")
                creatives = listOf(VastResponse.Creative().apply {
                    companionAds = listOfNotNull(companion)
                    linear = VastResponse.Linear().apply {
                        videoClicks = VastResponse.VideoClicks().apply { clickThrough = "https://example.invalid/click" }
                        duration = "00:00:10"; clickTrackingUrls = emptyList(); trackingEventUrls = emptyMap()
                        // Height is fixed at 360; url and width are what the tests vary.
                        mediaFiles = listOf(VastResponse.MediaFile().apply { this.url = url; this.width = width; height = "360" })
                    }
                })
            }
        })
    }

    private fun companion(image: String?, html: String?) = CompanionAd().apply {
        // 300 by 250 with a fixed click-through; passing an image or markup picks the kind of end
        // card.
        width = 300; height = 250; staticResourceUrl = image; htmlResource = html; clickThroughUrl = "https://example.invalid/go"
    }

    @Test
    fun theMediaFileBecomesTheCreativeWithItsCompanionImageAsEndCard() {
        // A 640 by 360 file is landscape, yet as the only file it is still chosen by the portrait
        // selector.
        VastResponseParser(controller, 0).invoke(response("https://example.invalid/v.mp4", "640", companion("https://example.invalid/end.png", null)))

        val creative = controller.creative!!
        assertEquals("https://example.invalid/v.mp4", creative.mediaFile.url)
        assertEquals(listOf("doc-error", "ad-error"), creative.errorUrls)
        assertEquals("https://example.invalid/click", creative.clickThroughUrl)
        assertSame(creative, controller.eventTracker!!.payload)
        // An image companion is wrapped as an img tag, with a script that opens the companion's
        // click-through in a new window.
        assertEquals(HtmlBuilder.wrap("<img src=\"https://example.invalid/end.png\"/>", "window.open(\"https://example.invalid/go\", \"_blank\");"),
            controller.endCardRenderer.html)
        assertTrue(results.isEmpty())
    }

    @Test
    fun companionMarkupOpensTheClickThroughUnlessItHandlesClicksItself() {
        VastResponseParser(controller, 0).invoke(response("https://example.invalid/v.mp4", "640", companion(null, "<b>Play</b>")))
        assertEquals(HtmlBuilder.wrap("<b>Play</b>", "window.open(\"https://example.invalid/go\", \"_blank\");"), controller.endCardRenderer.html)

        // Markup with a link of its own comes back as is, without the wrap.
        VastResponseParser(controller, 0).invoke(response("https://example.invalid/v.mp4", "640", companion(null, "<a href=\"x\">Play</a>")))
        assertEquals("<a href=\"x\">Play</a>", controller.endCardRenderer.html)
    }

    @Test
    fun noUsableMediaFileOrAFailedParseReportsAnError() {
        // A media file without a URL and one whose width isn't a number are both rejected with
        // "Appropriate media config not found".
        VastResponseParser(controller, 0).invoke(response(null, "640", null))
        VastResponseParser(controller, 0).invoke(response("https://example.invalid/v.mp4", "wide", null))
        // With null input the parser reports the generic parse failure.
        VastResponseParser(controller, 1).invoke(null)

        // None of the three calls sets a creative.
        assertNull(controller.creative)
        assertEquals(listOf(1 to "Appropriate media config not found", 1 to "Appropriate media config not found",
            1 to "Unknown error occurred while parsing vast xml content"), results)
    }

    @Test
    fun ofSeveralMediaFilesTheOneOfTheScreensOrientationIsShown() {
        val vast = response("https://example.invalid/wide.mp4", "640", null)
        val linear = vast.ads[0].inLine.creatives[0].linear
        // Adds a 360 by 640 file after the 640 by 360 one; the portrait selector is expected to
        // pick the taller file even though it comes second.
        linear.mediaFiles = linear.mediaFiles + VastResponse.MediaFile().apply { url = "https://example.invalid/tall.mp4"; width = "360"; height = "640" }
        VastResponseParser(controller, 0).invoke(vast)

        assertEquals("https://example.invalid/tall.mp4", controller.creative!!.mediaFile.url)
    }
}
