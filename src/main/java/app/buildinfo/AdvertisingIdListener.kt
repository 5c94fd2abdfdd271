package app.buildinfo

/**
 * Registered with the AdvertisingIdProvider to hear about the advertising id.
 */
interface AdvertisingIdListener
