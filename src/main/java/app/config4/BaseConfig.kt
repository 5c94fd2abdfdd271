/*
 * Sealed config base; only options is kept as a property.
 */
package app.config4

sealed class BaseConfig(requestSource: RequestSource, tagId: String, val options: Map<*, *>)
