/*
 * Models a real-time bidding response as Moshi-generated data classes, from the top-level body
 * through seat bids to individual bids and their prebid extension data. Parsed JSON lands in
 * RtbResponseBody, whose seatBid list holds SeatBid groups; each SeatBid picks one Bid through
 * winningBid. A Bid turns its adm markup into a creative on demand: it Base64-decodes the markup
 * when it can, then lazily parses the result into a DspCreative, with a default creative when
 * parsing throws. Most fields carry defaults, so absent JSON keys deserialize to empty strings,
 * zeros, empty lists or null instead of failing.
 */
package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto

import ads.dsp.CreativeType
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import json.JsonHolder
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * The top-level ext is kept as an untyped map, so its contents are not checked against the Ext
 * class below. Keep stops code shrinking from removing or renaming these classes, which the
 * generated adapters need.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RtbResponseBody(
    @Json(name = "cur") val cur: String = "",
    @Json(name = "ext") val ext: Map<String, Any?>? = null,
    @Json(name = "id") val id: String = "",
    @Json(name = "bidid") val bidId: String? = null,
    @Json(name = "seatbid") val seatBid: List<SeatBid> = listOf(),

    ) {
    /**
     * A typed view of the response extension; prebid reuses the bid-level Prebid type, and
     * tMaxRequest reads as 0 when the key is absent.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Ext(
        @Json(name = "debug") val debug: Debug? = null,
        @Json(name = "errors") val errors: Map<String, Any?>? = null,
        @Json(name = "prebid") val prebid: SeatBid.Bid.Ext.Prebid? = null,
        @Json(name = "responsetimemillis") val responseTimeMillis: Map<String, Int>? = null,
        @Json(name = "tmaxrequest") val tMaxRequest: Int = 0,
    ) {
        /**
         * httpcalls stays an untyped map, so any shape of per-call debug data parses.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class Debug(
            @Json(name = "httpcalls") val httpCalls: Map<String, Any?>? = null,
            @Json(name = "resolvedrequest") val resolvedRequest: ResolvedRequest? = null,
        ) {
            /**
             * The numeric fields default to 0, so a parsed 0 cannot be told apart from a missing
             * key.
             */
            @Keep
            @JsonClass(generateAdapter = true)
            data class ResolvedRequest(
                @Json(name = "app") val app: Map<String, Any?>? = null,
                @Json(name = "at") val at: Int = 0,
                @Json(name = "device") val device: Map<String, Any?>? = null,
                @Json(name = "id") val id: String = "",
                @Json(name = "imp") val imp: List<Impression> = listOf(),
                @Json(name = "regs") val regs: Map<String, Any?>? = null,
                @Json(name = "source") val source: Map<String, Any?>? = null,
                @Json(name = "test") val test: Int = 0,
                @Json(name = "tmax") val tMax: Int = 0,
                @Json(name = "user") val user: User? = null,
            )
        }
    }

    /**
     * One seat's bids; a seat with no bid key gets an empty list.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class SeatBid(
        @Json(name = "bid") val bid: List<Bid> = emptyList(),
        @Json(name = "seat") val seat: String = "",
    ) {
        /**
         * Size, price and impression id default to 0, 0.0 and an empty string, so a bid lacking
         * them still parses.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class Bid(
            @Json(name = "adm") val adm: String? = null,
            @Json(name = "adomain") val aDomain: List<String> = listOf(),
            @Json(name = "crid") val crId: String? = null,
            @Json(name = "cid") val cId: String? = null,
            @Json(name = "exp") val expDuration: Int? = null,
            @Json(name = "ext") val ext: Ext? = null,
            @Json(name = "h") val height: Int = 0,
            @Json(name = "id") val id: String = "",
            @Json(name = "impid") val impId: String = "",
            @Json(name = "iurl") val iUrl: String? = null,
            @Json(name = "nurl") val nUrl: String? = null,
            @Json(name = "price") val price: Double = 0.0,
            @Json(name = "priceSlot") val priceSlot: String? = null,
            @Json(name = "w") val width: Int = 0,
            @Json(name = "api") val api: Int = 0,
        ) {
            // Parsed creative from the decoded adm; falls back to a default creative when parsing fails
            val admDsp: DspCreative? by lazy {
                // Only a thrown exception selects the fallback; a null result from fromJson is
                // kept as null.
                runCatching {
                    // A null adm becomes an empty string, which is not valid JSON, so parsing
                    // throws and the default creative is used.
                    JsonHolder.parser().moshi.adapter(DspCreative::class.java).fromJson(admDecoded() ?: "")
                }.getOrDefault(
                    DspCreative.Default(
                        creative = admDecoded(),
                        overrideType = ext?.prebid?.type,
                    )
                )
            }

            /**
             * Prefers the parsed creative's ad and uses the decoded markup when either admDsp or
             * its ad is null.
             */
            val adCreative: String?
                get() = admDsp?.ad ?: admDecoded()

            // Base64-decoded adm, or the raw adm when it cannot be decoded
            @OptIn(ExperimentalEncodingApi::class)
            private fun admDecoded(): String? = adm?.let { adm ->
                runCatching {
                    // Plain markup such as "<div>" has characters outside the Base64 alphabet, so
                    // decode throws and the raw adm is kept; text that happens to be valid Base64,
                    // like "abcd", is decoded to bytes instead.
                    String(Base64.decode(adm), Charsets.UTF_8)
                }.getOrNull()
            } ?: adm

            /**
             * Per-bid extension; bidType and dspId read as 0 and origBidCur as an empty string
             * when absent.
             */
            @Keep
            @JsonClass(generateAdapter = true)
            data class Ext(
                @Json(name = "bidid") val bidId: String? = null,
                @Json(name = "bidtype") val bidType: Int = 0,
                @Json(name = "dspid") val dspId: Int = 0,
                @Json(name = "origbidcpm") val origBidCPM: Double? = null,
                @Json(name = "origbidcur") val origBidCur: String = "",
                @Json(name = "prebid") val prebid: Prebid? = null,
            ) {
                /**
                 * type is a var, so it can be changed after parsing; cache, meta and video default
                 * to empty instances and are never null.
                 */
                @Keep
                @JsonClass(generateAdapter = true)
                data class Prebid(
                    @Json(name = "cache") val cache: Cache = Cache(),
                    @Json(name = "impressions") val impressions: List<String>? = null,
                    @Json(name = "meta") val meta: Meta = Meta(),
                    @Json(name = "targeting") val targeting: Map<String, Any?>? = null,
                    @Json(name = "type") var type: CreativeType = CreativeType.MRAID,
                    @Json(name = "video") val video: Video = Video(),
                    @Json(name = "client_load_trackers") val notificationUrls: List<String>? = null,
                    @Json(name = "aD") val auctionData: String? = null,
                ) {
                    /**
                     * Where a cached copy of the bid can be fetched; every field may be null.
                     */
                    @Keep
                    @JsonClass(generateAdapter = true)
                    data class Cache(
                        @Json(name = "bids") val bids: Bids? = null,
                        @Json(name = "key") val key: String? = null,
                        @Json(name = "url") val url: String? = null,
                    ) {
                        @Keep
                        @JsonClass(generateAdapter = true)
                        data class Bids(
                            @Json(name = "cacheId") val cacheId: String? = null,
                            @Json(name = "url") val url: String? = null,
                        )
                    }

                    /**
                     * adapterCode is an empty string when the key is absent.
                     */
                    @Keep
                    @JsonClass(generateAdapter = true)
                    data class Meta(
                        @Json(name = "adaptercode") val adapterCode: String = "",
                    )

                    /**
                     * duration reads as 0 when the video section omits it.
                     */
                    @Keep
                    @JsonClass(generateAdapter = true)
                    data class Video(
                        @Json(name = "duration") val duration: Int = 0,
                        @Json(name = "primary_category") val primaryCategory: String? = null,
                    )
                }
            }

            /**
             * Computed once, when the Bid is built, so the deadline counts from parse time: exp
             * 300 parsed at time t gives t + 300000 ms. Multiplying by 1000L widens to Long before
             * the Int can overflow. Since it is not a constructor property, it is left out of the
             * data class's equals and copy.
             */
            val exp: Long? = expDuration?.let { expDur ->
                System.currentTimeMillis() + expDur * 1000L
            }

            /**
             * JvmStatic lets Java callers use formatNumericParams as a static method on Bid.
             */
            companion object {
                /**
                 * The bid's numeric parameters, formatted (ProviderFactory kind 28). No file shows
                 * which they are or how they are formatted, so there are none.
                 */
                @JvmStatic
                fun formatNumericParams(bid: Bid): Any? = null
            }
        }

        /**
         * An empty bid list gives a null winningBid, so bidType falls back to MRAID. A missing
         * prebid type falls back to MRAID.
         */
        val bidType: CreativeType
            get() = winningBid?.ext?.prebid?.type ?: CreativeType.MRAID

        // The relevant bid is the last one with a non-empty targeting section;
        // otherwise the first bid is used.
        val winningBid: Bid?
            get() = bid.findLast { !it.ext?.prebid?.targeting.isNullOrEmpty() }
                ?: bid.firstOrNull()
    }
}
