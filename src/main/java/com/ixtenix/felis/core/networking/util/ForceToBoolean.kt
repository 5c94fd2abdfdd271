/*
 * Moshi qualifier for Boolean fields, functions or parameters that BooleanAdapter converts;
 * runtime retention lets Moshi find it by reflection.
 */
package com.ixtenix.felis.core.networking.util

import com.squareup.moshi.JsonQualifier

@Suppress("unused")
@JsonQualifier
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class ForceToBoolean
