/*
 * Internal BaseConfig subtype that passes its three arguments straight through.
 */
package app.config4

internal class ExtendedConfig(
  requestSource: RequestSource,
  tagId: String,
  options: Map<*, *>,
) :
  BaseConfig(requestSource, tagId, options)
