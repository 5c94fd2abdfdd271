package app.advertising.request

/**
 * What asks for the advertising id, such as the consent manager.
 */
interface AdvertisingIdRequest
