package app.buildinfo

/**
 * Reads the advertising id from the platform's ad services; this flavour has none, so the lazy
 * that hands it out yields null.
 */
interface AdvertisingIdRetriever
