package com.ixtenix.inventory.renderer.common

/**
 * Whether an MRAID ad's viewability is measured, and the partner name and version its measurement
 * session is opened with. Off unless the ad's settings turn it on.
 */
class CylaLixSettings(
    @JvmField val enabled: Boolean = false,
    @JvmField val name: String? = null,
    @JvmField val version: String? = null,
)
