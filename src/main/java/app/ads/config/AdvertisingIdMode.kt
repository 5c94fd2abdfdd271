package app.ads.config

/**
 * Which advertising id the ad SDK reads: none, the one the device offers, or a given store's.
 * ComplianceManager maps the compliance config's mode onto these by their order.
 */
enum class AdvertisingIdMode {
    DISABLE,
    AUTO,
    GOOGLE,
    AMAZON,
    HUAWEI,
}
