package app.analytics.errors

/**
 * A promo that failed to load, under the name the promo loader uses: the two-text form is the
 * "promo-error" event, the three-text form the "promo-error-details" one.
 */
typealias PromoErrorEvent = app.device.AnalyticsEvent
