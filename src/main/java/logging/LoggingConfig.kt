package logging

/** The debug file log, under the name some callers use for it. */
typealias LoggingConfig = filelogging.LoggingConfig
