/*
 * Holds the vivo section, whose only field is the app id string.
 */
package com.ixtenix.felis.billing.vivo.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VivoConfig(
  val appId: String
)
