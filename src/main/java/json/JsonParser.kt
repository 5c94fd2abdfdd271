package json

import app.analytics.AnalyticsLogger
import jsonsupport.LoggerAdapter

/**
 * The JSON parser that compliance initialization is given: it carries the analytics logger, and
 * the adapter that hands its failures to that logger.
 */
class JsonParser(
    @JvmField val analyticsLogger: AnalyticsLogger,
    @JvmField val loggerAdapter: LoggerAdapter,
)
