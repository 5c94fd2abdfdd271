/*
 * Describes a product. The JSON keys dashboard_id and name map to dashboardId and productName, and
 * price stays a string.
 */
package com.ixtenix.felis.billing.china.repository

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChinaProductInfo(
    val id: String,
    @Json(name = "dashboard_id")
    val dashboardId: String,
    @Json(name = "name")
    val productName: String,
    val price: String
)
