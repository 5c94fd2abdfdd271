package jsonsupport

import app.analytics.AnalyticsLogger

/**
 * Hands the JSON parser's failures to the analytics logger, so that a payload that does not parse
 * is reported rather than lost.
 */
class LoggerAdapter(@JvmField val analyticsLogger: AnalyticsLogger)
