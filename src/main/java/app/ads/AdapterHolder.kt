/*
 * Wraps one delegate object chosen by an integer kind and serves many unrelated interfaces by
 * casting that delegate to whatever each method needs, so a holder only works for the methods that
 * match the delegate its kind created. The constructors pick the delegate: a bitmap LRU sized from
 * the heap, a byte buffer for digest keys, a screen-location array, a JSON object and others. The
 * largest path fetches an RTB bid. fetchRtbBid builds the request and posts it to each endpoint in
 * turn until one answers 200 or 204, then finish turns the first usable prebid bid into an
 * AdNotification. The companion's static helpers then show that notification's creative, or fire
 * its notice URL, through an RtbAdRenderer.
 */
package app.ads

import U0.B_2
import U0.G_2
import U0.I_2
import U0.J_2
import U0.t_2
import ads.mediation.ProcessorRequestInfo
import ads.type.AdType
import ads.verify.AsyncTaskQueue
import ads.verify.RegistryHolder
import ads.verify.TaskCallable
import android.app.Activity
import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.media3.common.util.ParsableByteArray
import app.adprovider.AdProvider
import app.adprovider.ProcessorStateUtil
import app.ads.config.ConsentConfigProvider
import app.ads.errors.AdLoadError
import app.adtype.AdRequestType
import app.bidding2.BidRequestBuilder
import app.bidding2.BidRequestMapper
import app.bidding2.CarrierAndDateModifier
import app.bidding2.RtbRequestBuilder
import app.bidrequest.RtbRequestBody
import app.callbacks.MainThreadCallback
import app.compliance2.ComplianceCheckResult
import app.compliance2.VendorInfo
import app.endpoints.EndpointProvider
import app.expressions.UriFormatBinding
import app.fragments.FragmentListener
import app.geometry.AdSize
import app.http.HttpClientHolder
import json.JsonHolder
import app.imagecache.BitmapEntry
import app.imagecache.BitmapLruCache
import app.imagecache.Cache2
import app.logging.LogTags
import app.measurement.OmPartnerInfo
import app.media.VideoPlayer
import app.notify.AdNotification
import app.notify.NurlCallback
import app.notify.BidFetchResult
import app.notify.ServerUrlHolder
import app.render.RendererLoadListener
import app.render.RendererShowListener
import player.PlayerHolder
import app.render.RtbAdRenderer
import app.scenes.MainScene
import app.util.ContextHolder
import app.util.DeviceInfo
import com.bumptech.glide.load.Option
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.RtbResponseBody
import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbAdapterPayload
import com.ixtenix.talkingfriends.FriendsBaseActivity
import com.vivo.unionsdk.open.VivoExitCallback
import com.zk.adengine.lk_expression.d_2
import compliance.CompliancePlugin
import fragments.FragmentRef
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import bralatro.PreferencesSupplier
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays

class AdapterHolder : ContentProgressProvider, VivoExitCallback,
    U0.u_2,
    I_2,
    Option.CacheKeyUpdater<Any>,
    com.bugsnag.android.u_2,
    d_2,
    FragmentListener, ConsentConfigProvider, Cache2 {

    /**
     * Fixed at construction. It selects the delegate that is built, and it picks the branch that
     * runs in F, c and toString.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped, so each method casts it to the type it expects. Calling a method meant for another
     * kind throws ClassCastException, or NullPointerException when the delegate is null and the
     * cast is non-nullable.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The flag is not read, and the delegate stays null until it is assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind is fixed at 4. The flag is not read and the delegate stays null.
     */
    constructor(flag: Boolean) {
        this.kind = 4
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        // Kind 24 builds a bitmap cache, kind 29 a lazy preferences supplier, and any other kind a
        // `AdapterState`.
        when (kind) {
            24 -> {
                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Large-heap apps get the larger per-app limit, given in megabytes.
                val memoryClass =
                    if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0)
                        activityManager.largeMemoryClass
                    else
                        activityManager.memoryClass
                // A seventh of that limit, in bytes. A memory class of 256 gives 268435456 / 7 =
                // 38347922 bytes.
                val cacheSize = memoryClass * 1024 * 1024L / 7L
                delegate = BitmapLruCache(cacheSize.toInt())
            }

            29 -> {
                // lazy defers the supplier's work until the value is first read.
                delegate = lazy(PreferencesSupplier(context, 1))
            }

            else -> {
                delegate = AdapterState(context)
            }
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                delegate = Any()
                Handler(Looper.getMainLooper(), MainThreadCallback(this, 0))
            }
            12 -> {
                delegate = G_2(10)
            }
            13 -> {
                delegate = HashMap<Any?, Any?>()
            }
            14 -> {
                // Eight bytes hold exactly one long for `update`.
                delegate = ByteBuffer.allocate(8)
            }
            26 -> {
                delegate = ParsableByteArray()
            }
            28 -> {
                // getViewBounds reuses this array to receive the x and y screen coordinates.
                delegate = IntArray(2)
            }
            else -> {
                // Default JSON object that putJsonField writes into.
                delegate = JSONObject()
            }
        }
    }

    /**
     * Wraps a caller-supplied delegate as is. The caller must pass the type that the chosen kind's
     * methods cast to.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /** The held object as the caller's type (ConnectionManager reads its environment connection so). */
    @Suppress("UNCHECKED_CAST")
    fun <T> getDelegate(): T = delegate as T

    private fun logMessage(message: String) {
    }

    /**
     * Zero does nothing. Any other result hands the delegate, which must be a MainScene, to
     * MainScene.dispatch.
     */
    fun recycleDelegate(result: Int) {
        if (result == 0) {
            return
        }

        MainScene.dispatch(delegate as MainScene)
    }

    /**
     * Writes into the JSONObject delegate of the default kind. If the put throws, for example on a
     * non-finite number, the exception is swallowed and the field is not set.
     */
    fun putJsonField(name: String, value: Any?) {
        try {
            (delegate as JSONObject).put(name, value)
        } catch (e: Exception) {
            val appContext = ContextHolder.context
        }
    }

    override fun F(registry: B_2): t_2 =
        when (kind) {
            // Only kind 11 wraps this holder. Every other kind needs a `G_2` model cache
            // delegate, as set up by kind 12.
            11 -> J_2(this)
            else -> U0.g(delegate as G_2)
        }

    /**
     * Valid only for kind 24, whose delegate is the BitmapLruCache.
     */
    override fun getMaxSize(): Int =
        (delegate as BitmapLruCache).maxSize()

    /**
     * Like the other key-taking config getters, this ignores its key and answers with the plugin's
     * current consentGiven flag, so the delegate must be a CompliancePlugin.
     */
    override fun getStringConfig(key: String): ComplianceCheckResult =
        ComplianceCheckResult((delegate as CompliancePlugin).consentGiven)

    /**
     * Only kind 19 forwards the call, to its delegate's no-argument c. The name is not passed on,
     * and every other kind does nothing.
     */
    override fun c(name: String) {
        when (kind) {
            19 -> (delegate as com.zk.adengine.lk_expression.e_2).c()
            else -> Unit
        }
    }

    /**
     * Always reports true without reading the delegate, so it works whatever the delegate is.
     */
    override fun getDefaultConfig(): ComplianceCheckResult =
        ComplianceCheckResult(true)

    /**
     * Returns a fresh default VendorInfo for any vendor id, without reading the delegate.
     */
    override fun getBooleanConfig(vendorId: String): VendorInfo {
        return VendorInfo()
    }

    override fun getIntConfig(key: String): ComplianceCheckResult =
        ComplianceCheckResult((delegate as CompliancePlugin).consentGiven)

    override fun getLongConfig(key: String): ComplianceCheckResult =
        ComplianceCheckResult((delegate as CompliancePlugin).consentGiven)

    override fun getUrlConfig(key: String): ComplianceCheckResult =
        ComplianceCheckResult((delegate as CompliancePlugin).consentGiven)

    /**
     * Returns null on a cache miss. A hit unwraps the bitmap from the stored BitmapEntry.
     */
    override fun get(key: String): Bitmap? {
        val entry = (delegate as BitmapLruCache).get(key) as BitmapEntry?
        return entry?.bitmap
    }

    /**
     * Reads the player from the PlayerHolder delegate on each call, so a player swapped in later
     * is picked up.
     */
    override fun getContentProgress(): VideoProgressUpdate {
        val player = (delegate as PlayerHolder).player as VideoPlayer?

        return if (player != null && player.duration() > 0L) {
            // A player at 1500 ms of 30000 ms reports VideoProgressUpdate(1500, 30000). A missing
            // player, or a duration of 0 or less, reports not ready instead, so no progress is
            // claimed before the media length is known.
            VideoProgressUpdate(
                player.currentPosition(),
                player.duration()
            )
        } else {
            VideoProgressUpdate.VIDEO_TIME_NOT_READY
        }
    }

    override fun getRemoteConfig(): ComplianceCheckResult =
        ComplianceCheckResult((delegate as CompliancePlugin).consentGiven)

    override fun getFloatConfig(sourceVendorId: String): ComplianceCheckResult {
        return ComplianceCheckResult((delegate as CompliancePlugin).consentGiven)
    }

    /**
     * Any failure is caught and dropped, including a delegate of the wrong type.
     */
    override fun k() {
        Result.runCatching {
            (delegate as com.bugsnag.android.u_2).k()
        }
    }

    /**
     * Needs a ContentResolver delegate. The uri and the constant 1 are passed through unchanged.
     */
    override fun l(uri: Uri): O0.e_2 {
        return O0.a_2(delegate as ContentResolver, uri, 1)
    }

    /**
     * If the delegate call throws, the answer falls back to true.
     */
    override fun n(): Boolean =
        Result.runCatching {
            (delegate as com.bugsnag.android.u_2).n()
        }.getOrDefault(true)

    /**
     * Falls back to the string "unknown" when the delegate call throws.
     */
    override fun o(): String =
        Result.runCatching {
            (delegate as com.bugsnag.android.u_2).o()
        }.getOrDefault("unknown")

    /**
     * Confirming the exit finishes the FriendsBaseActivity delegate and every activity below it in
     * the task that shares its affinity.
     */
    override fun onExitConfirm() {
        (delegate as FriendsBaseActivity).finishAffinity()
    }

    /**
     * Cancelling leaves the activity running, and nothing else happens.
     */
    override fun onExitCancel() {
    }

    fun getViewBounds(view: View?): JSONObject {
        // A null view maps to an all-zero rectangle instead of throwing.
        if (view == null) {
            return q4.b_2.a(0, 0, 0, 0)
        }

        val width = view.width
        val height = view.height

        // The IntArray(2) from kind 28 is reused on every call, so each call overwrites its
        // contents.
        val locations = delegate as IntArray
        view.getLocationOnScreen(locations)

        // Index 0 is x and index 1 is y, in screen coordinates. A view at (40, 120) that is 300 by
        // 50 yields a(40, 120, 300, 50).
        val left = locations[0]
        val top = locations[1]

        return q4.b_2.a(left, top, width, height)
    }

    /**
     * Reads a ContentProviderBinder element. It needs a uri or a uriFormat attribute, then
     * collects Variable name and column pairs until the matching end tag.
     */
    fun parseContentProvider(parser: XmlPullParser, name: String): Boolean {
        val variables = java.util.ArrayList<String?>()
        val columns = java.util.ArrayList<String?>()

        val uri = parser.getAttributeValue(null, "uri")
        val sdk = delegate as com.zk.adengine.lk_sdk.f_2
        // Without a uri, a uriFormat is required. If both are missing, the method returns false
        // before consuming any events.
        if (uri == null) {
            val uriFormat = parser.getAttributeValue(null, "uriFormat") ?: return false
            val uriParas = parser.getAttributeValue(null, "uriParas")
            UriFormatBinding(sdk, uriFormat, uriParas, this)
        }

        val columnsStr = parser.getAttributeValue(null, "columns")
        // A missing attribute leaves the list null rather than empty. split keeps empty pieces, so
        // "a,,b" gives three entries.
        val columnsList = columnsStr?.split(",")
        val selection = parser.getAttributeValue(null, "where")
        val argsStr = parser.getAttributeValue(null, "args")
        val argsList = argsStr?.split(",")
        val sortOrder = parser.getAttributeValue(null, "order")
        val countName = parser.getAttributeValue(null, "countName")
        try {
            // Advances past the tag the parser is positioned on. Start tags other than Variable
            // are skipped.
            var eventType = parser.next()
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        val tagName = parser.name
                        if (tagName == "Variable") {
                            val variableName = parser.getAttributeValue(null, "name")
                            val columnName = parser.getAttributeValue(null, "column")
                            // Both lists grow together, so index i in each refers to the same
                            // Variable. This holds even when an attribute is missing and null is
                            // stored.
                            variables.add(variableName)
                            columns.add(columnName)
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        val tagName = parser.name
                        // Only the closing ContentProviderBinder tag yields true. Reaching the end
                        // of the document, or any exception, falls through to false.
                        if (tagName == "ContentProviderBinder") {
                            val wrapper = sdk.b
                            val variableNames = variables.toArray(arrayOfNulls<String>(variables.size))
                            // Sized by variables because both lists always have the same length.
                            val columnNames = columns.toArray(arrayOfNulls<String>(variables.size))
                            return true
                        }
                    }
                }
                eventType = parser.next()
            }
        } catch (e: Throwable) {
            // Parse and I/O errors are printed and swallowed, not rethrown.
            e.printStackTrace()
        }

        return false
    }

    override fun getSessionConfig(): ComplianceCheckResult {
        return ComplianceCheckResult((delegate as CompliancePlugin).consentGiven)
    }

    override fun size(): Int =
        (delegate as BitmapLruCache).size()

    override fun toString(): String =
        when (kind) {
            // Kind 21 appends its FragmentRef delegate. Every other kind uses the default identity
            // string.
            21 -> super.toString() + "{fragment=" + (delegate as FragmentRef) + "}"
            else -> super.toString()
        }

    override fun getPlacementConfig(key: String): ComplianceCheckResult =
        ComplianceCheckResult((delegate as CompliancePlugin).consentGiven)

    override fun getVendorConfig(key: String): ComplianceCheckResult =
        ComplianceCheckResult((delegate as CompliancePlugin).consentGiven)

    override fun getAdUnitConfig(key: String): ComplianceCheckResult =
        ComplianceCheckResult((delegate as CompliancePlugin).consentGiven)

    /**
     * Both arguments are required, and a null throws before the cache is touched.
     */
    override fun putBitmap(key: String?, bitmap: Bitmap?) {
        if (key == null || bitmap == null) {
            throw NullPointerException("key == null || bitmap == null")
        }

        // The entry is weighed by allocation size, which can exceed the size of the current pixels
        // when a bitmap's memory has been reused.
        val byteCount = bitmap.allocationByteCount
        if (byteCount < 0) {
            throw IllegalStateException("Negative size: $bitmap")
        }

        val cache = delegate as BitmapLruCache
        // A bitmap larger than the whole cache is never stored. Any older entry under the same key
        // is removed, so get cannot return the previous image for that key.
        if (byteCount > cache.maxSize()) {
            cache.remove(key)
            return
        }

        cache.put(key, BitmapEntry(bitmap, byteCount))
    }

    /**
     * Builds an RTB request from the payload and ad unit, posts it to the endpoint list and
     * returns the AdNotification made by finish. HTTP and parse failures come back as an error on
     * that notification.
     */
    fun fetchRtbBid(
        context: Context,
        services: AdType,
        payload: RtbAdapterPayload,
        adUnitConfig: AdSize,
        placement: String,
        requestType: AdRequestType,
        requestBuilder: BidRequestBuilder,
        requestInfo: ProcessorRequestInfo?
    ): AdNotification {
        val modifiers = ArrayList<BidRequestMapper>()
        // Only server-to-server requests get the carrier-and-date modifier, which is given the
        // context and the bidder map.
        if (requestType == AdRequestType.S2S) {
            val bidders = payload.bidders
            val modifier = CarrierAndDateModifier()
            modifier.context = context
            modifier.bidders = bidders
            modifiers.add(modifier)
        }
        // A null isTestMode counts as false.
        val testMode = java.lang.Boolean.TRUE == payload.isTestMode
        val request = RtbRequestBuilder()
        request.testMode = testMode
        request.requestBuilder = requestBuilder
        request.context = context
        request.payload = payload
        request.bannerSize = adUnitConfig
        request.adFormat = services
        request.adUnitId = placement
        request.modifiers = modifiers
        request.requestType = requestType
        LogTags.tag(services)

        // Needs an EndpointProvider delegate, and the endpoint list is read through
        // ServerUrlHolder.
        val endpoints = delegate as EndpointProvider
        val urlHolder = ServerUrlHolder(endpoints, context)
        val requestTime = requestInfo?.timestamp
        val fetchResult: BidFetchResult = run {
            // An IOException while building the body ends the run block early with a failure
            // result.
            val body = try {
                RtbRequestBody.create(request, payload, requestTime)
            } catch (e: IOException) {
                return@run BidFetchResult(AdLoadError(2, e.message))
            }

            if (body == null) {
                BidFetchResult(
                    AdLoadError(
                        2,
                        "Body for request is null."
                    )
                )
            } else if (runBlocking { urlHolder.getUrls() }.isNotEmpty()) {
                // The URL list is fetched again for the loop below, blocking the caller each time.
                // Together with the synchronous execute calls, this means the method has to run
                // off the main thread.
                val mediaType = "application/json".toMediaType()
                val requestBody = body.toRequestBody(mediaType)
                if (context == null) {
                    throw IllegalStateException("[RTB] Context is needed to apply user agent to RTB request.")
                }

                var result: BidFetchResult? = null
                // Endpoints are tried in order, and the same request body is reused for every
                // attempt.
                for (url in runBlocking { urlHolder.getUrls() }) {
                    val builder = Request.Builder()
                    builder.url(url)
                    builder.method("POST", requestBody)
                    builder.addHeader("User-Agent", DeviceInfo.userAgent(context))
                    builder.addHeader("Accept", "application/json")
                    builder.addHeader("Content-Type", "application/json")
                    val httpRequest = builder.build()
                    val response =
                        Result.runCatching {
                            // Any exception from the shared client, such as a timeout, becomes
                            // null here.
                            val client = HttpClientHolder.client.value as OkHttpClient
                            client.newCall(httpRequest).execute()
                        }.getOrNull()
                    // A failed call moves on to the next endpoint.
                    if (response == null) {
                        continue
                    }
                    val code = response.code
                    // Responses other than 200 are closed at once. For any code besides 200 and
                    // 204, the loop then goes on to the next endpoint.
                    if (code != 200) {
                        response.close()
                    }
                    if (code == 200) {
                        val parsed = Result.runCatching {
                            val responseBody = response.body
                            // A missing body is read as the empty string. fromJson then fails,
                            // which yields the parse error below.
                            val text = responseBody?.string() ?: ""
                            val rtbResponse =
                                JsonHolder.parser().moshi.adapter(
                                    RtbResponseBody::class.java
                                ).fromJson(text) as RtbResponseBody?
                            response.close()
                            val success = BidFetchResult()
                            success.response = rtbResponse

                            return@runCatching success
                        }.getOrNull()
                        // Closing again covers the case where parsing threw before the close
                        // inside the block.
                        response.close()

                        val parseError = AdLoadError(
                            9,
                            "Http returned correct response, but JSON parsing failed."
                        )

                        // A 200 always ends the loop, with either the parsed response or the parse
                        // error. Later endpoints are not tried.
                        result = parsed ?: BidFetchResult(parseError)
                        break
                    } else if (code == 204) {
                        // A 204 also ends the loop, as a no-content error that carries the status
                        // code as text.
                        val error = AdLoadError(
                            7,
                            "Http response code: 204 - no content.",
                            code.toString(),
                            null
                        )
                        result = BidFetchResult(error)
                        break
                    }
                }

                // Reached when every endpoint failed or answered with a code other than 200 or
                // 204, for example a 500 followed by a timeout.
                result ?: BidFetchResult(
                    AdLoadError(
                        9,
                        "None of the provided endpoints returned 2xx response.",
                        null,
                        null
                    )
                )
            } else {
                // An empty endpoint list fails without any network call.
                BidFetchResult(
                    AdLoadError(
                        9,
                        "Fetch cannot be invoked since URL is null"
                    )
                )
            }
        }

        return finish(request, fetchResult, services)
    }

    private fun finish(
        request: RtbRequestBuilder,
        fetchResult: BidFetchResult,
        services: AdType
    ): AdNotification {
        val hbLoader = AdRequestType.HB_LOADER
        val requestServices = request.adFormat
        val requestType = request.requestType
        // For header-bidding loader requests, the previous registry entry for this ad format is
        // cleared first, so a failed fetch leaves none behind.
        if (requestType == hbLoader) {
            RegistryHolder.registry.remove(requestServices)
            requestServices.toString()
        }

        val notification = AdNotification()
        val fetchError = fetchResult.error
        if (fetchError != null) {
            notification.error = fetchError
        } else {
            val response = fetchResult.response

            val seatBids = response.seatBid
            val id = response.id
            if (requestType == hbLoader) {
                // Only a successful header-bidding fetch records the auction id for the format,
                // and that id may be null.
                RegistryHolder.registry.put(requestServices, id)
                requestServices.toString()
            }

            response.bidId

            var found = false
            // Searches the seat bids in order for the first bid with prebid targeting, a string
            // hb_bidder and a bidder payload configured for that bidder. A seat bid with no bids
            // stops the search with an error.
            for (seatBid in seatBids) {
                val bids = seatBid.bid
                if (bids.size == 0) {
                    notification.error = AdLoadError(
                        7,
                        "Missing bid in RTB response."
                    )
                    found = true
                    break
                }

                for (bid in bids) {
                    // Bids missing ext, prebid, targeting or a string hb_bidder are skipped rather
                    // than rejected.
                    val ext = bid.ext ?: continue
                    val prebid = ext.prebid ?: continue
                    val targeting: Map<String, Any?> = prebid.targeting ?: continue

                    val bidder = targeting["hb_bidder"] as String? ?: continue

                    val eventData = HashMap<String, String?>()
                    // A null auction id is stored as an empty string.
                    eventData["auctionId"] = id ?: ""
                    eventData["winningBid"] = bid.price.toString()
                    if (targeting.containsKey("hb_bidder")) {
                        eventData["revenuePartner"] = targeting["hb_bidder"] as String?
                    }
                    // Overwrites the value set just above with the same bidder.
                    eventData["revenuePartner"] = bidder

                    val cacheId =
                        if (targeting.containsKey("hb_cache_id")) targeting["hb_cache_id"] as String? else null

                    val adapterPayload = request.payload
                    // A bidder missing from the request payload's bidder map is skipped as well.
                    val bidderPayload = adapterPayload.bidders[bidder] ?: continue

                    if (bid.expDuration != null) {
                        notification.expiration = bid.expDuration.toLong()
                    }
                    notification.price = bid.price
                    notification.eventData = eventData
                    notification.placement = request.adUnitId
                    notification.seatBid = seatBid
                    notification.bidderPayload = bidderPayload
                    // The valid period is in seconds, so a period of 300 gives the current time
                    // plus 300000 ms.
                    notification.validUntil = System.currentTimeMillis() + adapterPayload.hbValidPeriodSeconds
                        .toInt() * 1000
                    notification.cacheId = cacheId

                    if (prebid.notificationUrls != null) {
                        notification.notificationUrls = prebid.notificationUrls
                    }

                    // Each targeting value becomes a one-element list. Every value must be a
                    // String or null, as the cast requires.
                    if (notification.targeting == null) {
                        notification.targeting = HashMap()
                    }
                    for (entry in targeting.entries) {
                        val targetingMap = notification.targeting
                        targetingMap.put(entry.key, Arrays.asList(entry.value as String?))
                    }

                    val requestContext = request.context
                    notification.partnerVersion = BidRequestBuilder.getAppVersion(requestContext)

                    notification.partnerName = "ExampleStudio"
                    notification.campaignId = bid.cId
                    notification.creativeId = bid.crId
                    notification.bidder = bidder

                    // OM stays off unless the payload enables it and the bid's api equals 7.
                    if (java.lang.Boolean.TRUE == adapterPayload.isOmEnabled && bid.api == 7) {
                        notification.omEnabled = true
                    }

                    bid.adm

                    val impressions = prebid.impressions
                    if (impressions != null) {
                        notification.impressionUrls = impressions
                    }

                    notification.auctionData = prebid.auctionData
                    notification.userAgent = DeviceInfo.userAgent(requestContext)

                    // The first bid that passes every check wins, and found also stops the outer
                    // loop.
                    found = true
                    break
                }
                if (found) {
                    break
                }
            }

            // Reached when no seat bid held a usable bid, including when the seat bid list is
            // empty.
            if (!found) {
                notification.error =
                    AdLoadError(
                        7,
                        "Missing prebid data in RTB response."
                    )
            }
        }

        // On success, the targeting map is serialized to JSON. A NullPointerException from that
        // step is caught and ignored.
        if (notification.error == null) {
            LogTags.tag(services)
            LogTags.tag(services)

            val bidderPayload = notification.bidderPayload
            bidderPayload.networkId
            if (notification.targeting != null) {
                try {
                    val targetingMap = notification.targeting
                    JSONObject(targetingMap).toString()
                } catch (e: NullPointerException) {
                    e.message
                }
            }
        } else {
            LogTags.tag(services)
            // Every notification error, whether it came from the fetch or from the bid search, has
            // its code passed to ProcessorStateUtil.onError.
            val adError = notification.error!!.code
            ProcessorStateUtil.onError(adError)
        }
        return notification
    }

    /**
     * Feeds the key bytes, then the long value as eight big-endian bytes, into the digest. This
     * needs the kind 14 buffer as its delegate.
     */
    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {
        val longValue = value as Long
        digest.update(keyBytes)
        val buffer = delegate as ByteBuffer
        // Synchronizing on the shared buffer keeps concurrent callers from interleaving writes to
        // its eight bytes.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            // The position is reset first because putLong advances it to 8, and a second call
            // without the reset would overflow the buffer. A value of 1L adds the bytes 00 00 00
            // 00 00 00 00 01 after the key.
            digest.update(buffer.putLong(longValue).array())
        }
    }

    /**
     * Takes the delegate's monitor and releases it at once, so this waits for any thread holding
     * that lock, such as `update`. A null delegate throws.
     */
    fun lockDelegate() {
        synchronized(delegate!!) {
        }
    }

    companion object {
        /**
         * Volatile, so a holder assigned by one thread is visible to others.
         */
        @Volatile
        @JvmField
        var instance: AdapterHolder? = null

        @JvmField
        var fallbackInstance: AdapterHolder? = null

        /**
         * The listener must also be an AdProvider, because it is stored through that cast.
         */
        @JvmStatic
        fun showInterstitial(
            interstitial: RtbAdRenderer,
            listener: RendererShowListener
        ) {
            val weakReference = interstitial.activityRef
            // The activity is held weakly. If it has been collected, the failure goes to the
            // listener, while a live activity with a null ad does nothing.
            val activity = weakReference.get() as Activity?
            interstitial.showListener = listener as AdProvider

            if (activity != null) {
                interstitial.ad?.show(activity)
            } else {
                listener.onShowFailed("Activity null")
            }
        }

        @JvmStatic
        fun requestRtbAd(
            interstitial: RtbAdRenderer,
            notification: AdNotification,
            activity: Activity,
            listener: RendererLoadListener
        ) {
            // Stored before rendering so that the renderer's later callbacks can reach the
            // activity, listener and notification.
            interstitial.activityRef = WeakReference(activity)
            interstitial.loadListener = listener
            interstitial.notification = notification

            val winningBid = notification.seatBid.winningBid
            // Markup takes precedence. render gets the adCreative, or an empty string when that is
            // null, along with the bidder's interstitial control map and the OM partner info.
            if (winningBid != null && winningBid.adm != null) {
                val creative = winningBid.adCreative ?: ""
                val controlMap =
                    notification.bidderPayload.interstitialRenderingControlMap
                val bidType = notification.seatBid.bidType
                val omEnabled = notification.omEnabled
                val partnerName = notification.partnerName
                val partnerVersion = notification.partnerVersion
                interstitial.render(
                    creative,
                    controlMap,
                    bidType,
                    activity,
                    listener,
                    OmPartnerInfo(partnerName, partnerVersion, omEnabled)
                )
            } else if (winningBid != null && winningBid.nUrl != null) {
                // With no markup but a notice URL, a TaskCallable for that URL is submitted to the
                // renderer's AsyncTaskQueue, with a NurlCallback built on this renderer receiving
                // the outcome.
                val nUrl = winningBid.nUrl
                val executorService = interstitial.taskExecutorService
                val task = TaskCallable(nUrl, 1)
                val callback = NurlCallback(interstitial)
                (executorService as AsyncTaskQueue).submit(task, callback, 15000L, null)
            } else {
                // A missing winning bid, or one with neither markup nor a notice URL, fails the
                // load at once.
                listener.onCreativeLoadFailed(2, "Bid cant be null.")
            }
        }
    }
}
