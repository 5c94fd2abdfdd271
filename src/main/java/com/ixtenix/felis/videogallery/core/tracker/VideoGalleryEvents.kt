/*
 * Groups the payload classes for play, finish and error events, each marked for Moshi to build a
 * JSON adapter.
 */
package com.ixtenix.felis.videogallery.core.tracker

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

object VideoGalleryEvents {

    class Play {

        @JsonClass(generateAdapter = true)
        data class PlayData(val previousVideoId: String)
    }

    class Finish {
        /**
         * The ad counts are written under hyphenated JSON names, while uniqueVideoSecondsPlayed
         * keeps its property name.
         */
        @JsonClass(generateAdapter = true)
        data class FinishData(
            @Json(name = "pre-rolls") val preRolls: Long,
            @Json(name = "mid-rolls") val midRolls: Long,
            @Json(name = "post-roll") val postRoll: Long,
            val uniqueVideoSecondsPlayed: Long
        )
    }

    class Error {
        @JsonClass(generateAdapter = true)
        data class ErrorData(val errorMessage: String)
    }
}
