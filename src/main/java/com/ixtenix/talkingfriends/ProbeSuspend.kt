/*
 * Casts an AppConfig to AdSourceFetcher and suspends on its fetch, returning that result.
 */
package com.ixtenix.talkingfriends

import app.remoteconfig.AdSourceFetcher
import app.remoteconfig.AppConfig

internal suspend fun AppConfig.probe() = (this as AdSourceFetcher).fetch()
