/*
 * Turns a parsed VAST response into the creative the controller plays, or reports failure through
 * its result receiver. Kind 0 flattens the linear media files of every inline ad into
 * VastMediaFile candidates and picks a supported one closest to the picker's size for its
 * orientation, then picks a companion ad the same way. The chosen companion becomes end-card HTML,
 * a video URL starts background caching, and the controller's event tracker and creative are then
 * set. Any other kind only sends a generic parse error.
 */
package ads.vast.renderer

import player.AdEvent
import ads.mediation.MediaSelector
import ads.mediation.VastMediaFile
import ads.options.Orientation2
import android.net.Uri
import android.os.Bundle
import app.parse.HtmlBuilder
import util.putError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import selectors.MapEntryFormatter
import app.sorting.SortKeySelector
import app.dispatch3.MultiTypeHandler
import vastmodel.CompanionAd
import vastmodel.VastResponse
import video.player.CacheVideoContinuation
import video.player.VideoPlayerCallback

class VastResponseParser(
    val controller: VastRendererController,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val response = p1 as VastResponse
                val creativePicker = controller.creativePicker

                val candidates = response.ads.mapNotNull { it.inLine }.flatMap { inLine ->
                    val errorUrls = ArrayList(response.errorUrls)
                    errorUrls.addAll(inLine.errorUrls)
                    inLine.creatives.mapNotNull { it.linear }.flatMap { linear ->
                        linear.mediaFiles.mapNotNull { mediaFile ->
                            try {
                                // A media file whose construction throws NumberFormatException is
                                // skipped instead of failing the whole response.
                                VastMediaFile(
                                    errorUrls,
                                    ArrayList(inLine.impressionUrls),
                                    linear.videoClicks,
                                    mediaFile,
                                    linear.duration,
                                    linear.clickTrackingUrls,
                                    linear.trackingEventUrls,
                                    inLine.extensions,
                                    response.version,
                                )
                            } catch (e: NumberFormatException) {
                                null
                            }
                        }
                    }
                }

                var selected: VastMediaFile? = null
                if (candidates.isNotEmpty()) {
                    // A lone candidate skips sorting and is kept only if supported; an unsupported
                    // one leaves nothing selected and ends in the error branch.
                    selected = if (candidates.size < 2) {
                        candidates.first().takeIf { MediaSelector.isSupportedMedia(it) }
                    } else {
                        // Width greater than height counts as landscape, so square media is
                        // grouped as portrait: 1280×720 is landscape, 720×720 portrait.
                        val byOrientation = candidates
                            .filter { MediaSelector.isSupportedMedia(it) }
                            .sortedWith(SortKeySelector(13))
                            .groupBy { if (it.width > it.height) Orientation2.LANDSCAPE else Orientation2.PORTRAIT }
                        if (creativePicker.orientation == Orientation2.LANDSCAPE) {
                            // When pickClosest returns null, the fallback is the first group's
                            // first entry, which is the first supported candidate in sorted order
                            // because groupBy keeps encounter order.
                            MediaSelector.pickClosest(
                                byOrientation[Orientation2.LANDSCAPE],
                                creativePicker.landscapeDimension,
                                MapEntryFormatter(10),
                            ) ?: byOrientation.values.flatten().firstOrNull()
                        } else {
                            MediaSelector.pickClosest(
                                byOrientation[Orientation2.PORTRAIT],
                                creativePicker.portraitDimension,
                                MapEntryFormatter(11),
                            ) ?: byOrientation.values.flatten().firstOrNull()
                        }
                    }

                    if (selected != null) {
                        // Companions are gathered from every ad and creative, not only the one
                        // that supplied the chosen media, and go through the same one-versus-many
                        // selection.
                        val companionAds = response.ads.flatMap { ad ->
                            ad.inLine.creatives.flatMap { it.companionAds }
                        }
                        if (companionAds.isNotEmpty()) {
                            val companion: CompanionAd? = if (companionAds.size < 2) {
                                companionAds.first().takeIf { MediaSelector.isSupportedCompanion(it) }
                            } else {
                                val byOrientation = companionAds
                                    .filter { MediaSelector.isSupportedCompanion(it) }
                                    .sortedWith(SortKeySelector(12))
                                    .groupBy { if (it.widthValue() > it.heightValue()) Orientation2.LANDSCAPE else Orientation2.PORTRAIT }
                                if (creativePicker.orientation == Orientation2.LANDSCAPE) {
                                    MediaSelector.pickClosest(
                                        byOrientation[Orientation2.LANDSCAPE],
                                        creativePicker.landscapeDimension,
                                        MapEntryFormatter(8),
                                    ) ?: byOrientation.values.flatten().firstOrNull()
                                } else {
                                    MediaSelector.pickClosest(
                                        byOrientation[Orientation2.PORTRAIT],
                                        creativePicker.portraitDimension,
                                        MapEntryFormatter(9),
                                    ) ?: byOrientation.values.flatten().firstOrNull()
                                }
                            }
                            // A companion is attached only when one survives selection; otherwise
                            // companionAd is left untouched.
                            if (companion != null) {
                                selected.companionAd = companion
                            }
                        }
                    }
                }

                if (selected != null) {
                    val companion = selected.companionAd
                    if (companion != null) {
                        val htmlBuilder = controller.endCardRenderer
                        // Static images are wrapped in an img tag; a non-empty click-through URL
                        // gets a script that opens it in a new window, otherwise the script is
                        // empty.
                        if (companion.staticResourceUrl != null) {
                            val clickThrough = companion.clickThroughUrl
                            htmlBuilder.html = if (clickThrough != null && clickThrough.length > 0) {
                                val script = "window.open(\"" + companion.clickThroughUrl + "\", \"_blank\");"
                                HtmlBuilder.wrap("<img src=\"" + companion.staticResourceUrl + "\"/>", script)
                            } else {
                                HtmlBuilder.wrap("<img src=\"" + companion.staticResourceUrl + "\"/>", "")
                            }
                        }
                        // Checked after the static resource, so when a companion has both, this
                        // HTML replaces the image markup.
                        if (companion.htmlResource != null) {
                            val clickThrough = companion.clickThroughUrl
                            val hasClickThrough = clickThrough != null && clickThrough.length > 0
                            // For example, "<div>Sale</div>" with a click-through gets wrapped,
                            // while markup containing "href", "window.open" or a full "<html"
                            // document is used unchanged.
                            val isDocument = companion.htmlResource?.contains("<html") == true
                            val hasLink = companion.htmlResource?.contains("href") == true
                            val opensWindow = companion.htmlResource?.contains("window.open") == true
                            // Plain markup without its own click handling opens the click-through URL.
                            htmlBuilder.html = if (hasClickThrough && !isDocument && !hasLink && !opensWindow) {
                                HtmlBuilder.wrap(
                                    companion.htmlResource ?: "",
                                    "window.open(\"" + companion.clickThroughUrl + "\", \"_blank\");",
                                )
                            } else {
                                companion.htmlResource
                            }
                        }
                    }

                    val mediaFile = selected.mediaFile
                    if (mediaFile != null) {
                        val videoUrl = mediaFile.url
                        if (videoUrl != null) {
                            // The caching-started event is sent before the launch, and only when
                            // the chosen media file has a URL.
                            controller.handleEvent(AdEvent.VIDEO_CACHING_STARTED)
                            val rendererView = controller.rendererView
                            val uri = Uri.parse(videoUrl)
                            val onCached = VideoPlayerCallback(rendererView, 0)
                            val onFailed = VideoPlayerCallback(rendererView, 1)
                            val videoCacheManager = rendererView.videoCacheManager
                            // launch returns at once, so the event tracker and creative below are
                            // set before caching finishes; outcomes arrive through the two
                            // VideoPlayerCallback instances.
                            videoCacheManager.scope.launch(
                                Dispatchers.IO,
                                block = CacheVideoContinuation(uri, videoCacheManager, onCached, onFailed, null) as suspend CoroutineScope.() -> Unit,
                            )
                        }
                    }
                    // These assignments happen whether or not a video URL was present.
                    controller.eventTracker = MultiTypeHandler(selected, 26)
                    controller.creative = selected
                } else {
                    // Reached when there were no candidates or none passed the support filter;
                    // result code 1 carries the error bundle.
                    val bundle = Bundle()
                    bundle.putError(null, "Appropriate media config not found")
                    controller.resultReceiver.send(1, bundle)
                }
            }

            else -> {
                // Every kind other than 0 ends here and sends the same result code 1 with a
                // generic parse message.
                val bundle = Bundle()
                bundle.putError(null, "Unknown error occurred while parsing vast xml content")
                controller.resultReceiver.send(1, bundle)
            }
        }
        // The result is always Unit; outcomes reach callers through the controller, not the return
        // value.
        return Unit
    }
}
