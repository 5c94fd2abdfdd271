package app.service

/** The common query parameters are what the clock provider gives. */
typealias CommonQueryParams = ClockProvider
