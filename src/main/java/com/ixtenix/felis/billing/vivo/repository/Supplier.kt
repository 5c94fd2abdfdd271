/*
 * Holds the supplier section, whose only field is the vivo config.
 */
package com.ixtenix.felis.billing.vivo.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Supplier(
  val vivo: VivoConfig
)
