package impressions

/**
 * What an RTB ad's renderer is told of its impression: the network's config, the placement,
 * whether the ad is a test one, the winning bid's parameters and tracking events, and the price
 * (app.dispatch.DispatchRunnable builds one as each RTB ad is rendered).
 */
class ImpressionData(
    val networkConfig: Any?,
    val placement: String?,
    val testMode: Boolean,
    val parameters: Any?,
    val price: Double?,
    val trackingEvents: Any?,
)
