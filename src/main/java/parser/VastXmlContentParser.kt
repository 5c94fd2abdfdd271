/*
 * Walks a VAST document once with Android's pull parser and builds a VastResponse as start tags
 * arrive. Three cursors, ad, creative and companion, hold the element that is currently open. Each
 * new InLine, Creative or Companion is added to its parent and becomes the cursor, and its end tag
 * clears it, so child tags such as Tracking or Duration land on the innermost open owner. Text
 * elements are read with nextText, which consumes up to their end tag. A document without a VAST
 * tag, or any exception while parsing, yields null.
 */
package parser

import android.util.Xml
import events.TrackingEvent
import org.xmlpull.v1.XmlPullParser
import vastmodel.CompanionAd
import vastmodel.VastResponse
import java.io.StringReader

/**
 * The VAST XML parser handed to the renderer's controller: it reads a VAST document's inline ads
 * (their error and impression URLs, and each creative's linear part: media files, duration, click
 * URLs and tracking events; and its companions) into a [VastResponse].
 */
class VastXmlContentParser {

    /** The document as a [VastResponse], or null when it is not VAST XML. */
    fun parse(document: String): VastResponse? = try {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(document))
        // The lists are created up front so the add calls below never meet null; Error tags
        // outside any InLine go to the response's own list.
        val response = VastResponse().apply { ads = ArrayList(); errorUrls = ArrayList() }
        var ad: VastResponse.InLine? = null
        var creative: VastResponse.Creative? = null
        var companion: CompanionAd? = null
        // Only a VAST start tag sets this; a well-formed document without one still parses but is
        // dropped at the end.
        var found = false
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "VAST" -> {
                        found = true
                        response.version = parser.getAttributeValue(null, "version")
                    }
                    "InLine" -> ad = VastResponse.InLine().apply {
                        errorUrls = ArrayList(); impressionUrls = ArrayList(); creatives = ArrayList()
                        // Each InLine is wrapped in a new Ad and added at once, so the ads keep
                        // document order.
                        response.ads.add(VastResponse.Ad().also { it.inLine = this })
                    }
                    "Creative" -> creative = VastResponse.Creative().apply {
                        companionAds = ArrayList()
                        // A Creative outside an InLine is built but attached to nothing, because
                        // ad is null then.
                        ad?.creatives?.add(this)
                    }
                    "Linear" -> creative?.linear = VastResponse.Linear().apply {
                        mediaFiles = ArrayList(); clickTrackingUrls = ArrayList(); trackingEventUrls = HashMap()
                    }
                    "Companion" -> companion = CompanionAd().apply {
                        // A missing or non-numeric size becomes 0: "300" gives 300, while "auto"
                        // gives 0.
                        width = parser.getAttributeValue(null, "width")?.toIntOrNull() ?: 0
                        height = parser.getAttributeValue(null, "height")?.toIntOrNull() ?: 0
                        clickTrackingUrls = ArrayList(); trackingEventUrls = HashMap()
                        creative?.companionAds?.add(this)
                    }
                    "MediaFile" -> {
                        val file = VastResponse.MediaFile()
                        // Unlike companion sizes, media file sizes stay as the raw attribute
                        // strings, and are null when absent.
                        file.width = parser.getAttributeValue(null, "width")
                        file.height = parser.getAttributeValue(null, "height")
                        file.url = parser.nextText().trim()
                        creative?.linear?.mediaFiles?.add(file)
                    }
                    "Tracking" -> {
                        val name = parser.getAttributeValue(null, "event")
                        // Matching drops underscores and ignores case, so an event "firstQuartile"
                        // would match a constant named FIRST_QUARTILE; an unmatched name is
                        // skipped after its text is read.
                        val type = TrackingEvent.values().firstOrNull { it.name.replace("_", "").equals(name, true) }
                        val url = parser.nextText().trim()
                        // Inside an open Companion the URL goes to the companion's map; otherwise
                        // it goes to the current linear's map, if there is one.
                        val events = companion?.trackingEventUrls ?: creative?.linear?.trackingEventUrls
                        // Several Tracking tags for one event collect in one list.
                        if (type != null) events?.getOrPut(type) { ArrayList() }?.add(url)
                    }
                    "Error" -> (ad?.errorUrls ?: response.errorUrls).add(parser.nextText().trim())
                    "Impression" -> ad?.impressionUrls?.add(parser.nextText().trim())
                    "Duration" -> creative?.linear?.duration = parser.nextText().trim()
                    "ClickThrough" -> creative?.linear?.let { linear ->
                        linear.videoClicks = VastResponse.VideoClicks().also { it.clickThrough = parser.nextText().trim() }
                    }
                    "ClickTracking" -> creative?.linear?.clickTrackingUrls?.add(parser.nextText().trim())
                    "StaticResource" -> companion?.staticResourceUrl = parser.nextText().trim()
                    "HTMLResource" -> companion?.htmlResource = parser.nextText().trim()
                    "CompanionClickThrough" -> companion?.clickThroughUrl = parser.nextText().trim()
                    "CompanionClickTracking" -> companion?.clickTrackingUrls?.add(parser.nextText().trim())
                }
            } else if (event == XmlPullParser.END_TAG) {
                // Clearing on end tags keeps later sibling tags from being filed under a closed
                // element.
                when (parser.name) {
                    "Companion" -> companion = null
                    "Creative" -> creative = null
                    "InLine" -> ad = null
                }
            }
            event = parser.next()
        }
        if (found) response else null
    } catch (e: Exception) {
        null
    }
}
