package app.remoteconfig

/** The app's config under the name some callers use for it. */
typealias DefaultAppConfig = AdSourceFetcher
