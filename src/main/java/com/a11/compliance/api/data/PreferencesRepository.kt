package com.a11.compliance.api.data

/**
 * The subject's stored compliance preferences, as the compliance controller holds them.
 */
interface PreferencesRepository
