package defaults

/** The one shared holder of the ads SDK's default values; the service factory hands it out as is. */
object DefaultValues
