/*
 * Models a DSP creative as a sealed hierarchy in which every variant exposes its markup through ad
 * and its format through type. TalbeVio and DreamBubble hold optional MRAID and VAST parts and
 * take the MRAID markup first. Default holds one optional html string. Moshi reads the variants
 * through their own JSON adapters.
 */
package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ads.dsp.CreativeType

@Keep
sealed class DspCreative {

    abstract val ad: String
    abstract val type: CreativeType

    @Keep
    @JsonClass(generateAdapter = true)
    data class TalbeVio(
        @Json(name = "gridButton") val imageButton: GridButton,
        @Json(name = "mraid") val mraid: Mraid? = null,
        @Json(name = "video") val vast: Vast? = null,
    ) : DspCreative() {

        /**
         * Example: mraid null and vast.creative "x" gives ad "x"; both null gives an empty string.
         */
        override val ad: String
            get() = mraid?.creative ?: vast?.creative ?: ""
        /**
         * type looks only at VAST, not at what ad picked, so with both parts set ad is the MRAID
         * html while type is VAST.
         */
        override val type: CreativeType
            get() = if (vast?.creative.isNullOrEmpty()) CreativeType.MRAID else CreativeType.VAST

        @JsonClass(generateAdapter = true)
        @Keep
        data class Mraid(@Json(name = "html") val creative: String)

        @JsonClass(generateAdapter = true)
        @Keep
        data class Vast(@Json(name = "video") val creative: String)

        @JsonClass(generateAdapter = true)
        @Keep
        data class GridButton(@Json(name = "url") val imageUrl: String)
    }

    @Keep
    @JsonClass(generateAdapter = true)
    data class Default(
        @Json(name = "html") val creative: String?,
        @Transient val overrideType: CreativeType? = null
    ) : DspCreative() {

        override val ad: String
            get() = creative ?: ""
        override val type: CreativeType
            get() = overrideType ?: CreativeType.MRAID
    }

    @JsonClass(generateAdapter = true)
    @Keep
    data class DreamBubble(
        @Json(name = "mraid") val mraid: TalbeVio.Mraid? = null,
        @Json(name = "vast") val vast: TalbeVio.Vast? = null,
        @Json(name = "options") val options: Options? = null

    ) : DspCreative() {
        /**
         * Same precedence as TalbeVio: MRAID first, then VAST, else empty string.
         */
        override val ad: String
            get() = mraid?.creative ?: vast?.creative ?: ""

        override val type: CreativeType
            get() = if (vast?.creative.isNullOrEmpty()) CreativeType.MRAID else CreativeType.VAST

        @Keep
        @JsonClass(generateAdapter = true)
        data class Options(
            @Json(name = "width") val width: Int? = null,
            @Json(name = "height") val height: Int? = null,
            @Json(name = "heightScale") val overlayUrl: Double? = null,
        )
    }
}
