package com.ixtenix.felis.core.performance

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Performance data of an app launch.
 *
 * @property loadTimeMs load time in milliseconds.
 * @property isFirstLaunch whether it is the first launch of the app.
 * @property osVersion operating system version.
 * @property buildNumber build number.
 * @property buildType build type.
 * @property deviceModel device model.
 */
@JsonClass(generateAdapter = true)
internal data class PerformanceReport(
    @Json(name = "a") val loadTimeMs: Float,
    @Json(name = "iFl") val isFirstLaunch: Boolean,
    @Json(name = "oV") val osVersion: String,
    @Json(name = "bN") val buildNumber: String,
    @Json(name = "bT") val buildType: String,
    @Json(name = "dM") val deviceModel: String
)
