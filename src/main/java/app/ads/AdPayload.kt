package app.ads

/**
 * The payload of a rewarded ad as its host holds it (ProviderFactory kind 4). No file shows what it
 * carries.
 */
class AdPayload
