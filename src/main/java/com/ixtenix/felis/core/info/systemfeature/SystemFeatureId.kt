/*
 * Source-only marker for the string ids of system features, discarded at compile time.
 */
package com.ixtenix.felis.core.info.systemfeature

@Retention(AnnotationRetention.SOURCE)
annotation class SystemFeatureId
