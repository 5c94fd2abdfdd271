package app.remoteconfig.data

/** The remote config's refresh reasons, under the name some callers use for them. */
typealias EventType = app.timing.EventType
