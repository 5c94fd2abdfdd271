/*
 * Holds a parsed config whose only field is the supplier section.
 */
package com.ixtenix.felis.billing.vivo.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
  val supplier: Supplier
)
