package service

/**
 * The Retrofit API of the SDK's common service.
 */
interface CommonApi
