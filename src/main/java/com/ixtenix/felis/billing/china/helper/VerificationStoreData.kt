/*
 * Moshi model in which appId and paymentProvider are required, while cpOrderId and uid may be null
 * or absent.
 */
package com.ixtenix.felis.billing.china.helper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With code generation on, Moshi pairs this class with VerificationStoreDataJsonAdapter.
 */
@JsonClass(
    generateAdapter = true
)
internal class VerificationStoreData(
    @Json(name = "appId") val appId: String,
    @Json(name = "cpOrderId") val cpOrderId: String?,
    @Json(name = "uid") val uid: String?,
    @Json(name = "paymentProvider") val paymentProvider: String
)
