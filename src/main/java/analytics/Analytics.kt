package analytics

/** The app's analytics logger, under the name some callers use for it. */
typealias Analytics = app.analytics.Analytics
