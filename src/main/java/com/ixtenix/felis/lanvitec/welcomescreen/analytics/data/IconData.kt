/*
 * Holds one icon's app id and position, which Moshi serializes under the keys appId and position.
 */
package com.ixtenix.felis.lanvitec.welcomescreen.analytics.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class IconData(
    @Json(name = "appId") val appId: String,
    @Json(name = "position") val iconPosition: Int
)
