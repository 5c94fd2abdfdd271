package com.ixtenix.felis.core.networking

/** The common query parameters provider is the clock provider of app.service. */
typealias CommonQueryParamsProvider = app.service.ClockProvider
