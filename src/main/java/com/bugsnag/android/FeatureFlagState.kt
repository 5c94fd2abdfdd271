package com.bugsnag.android

/**
 * Represents the feature flag state
 *
 * @see [FeatureFlags]
 */
public data class FeatureFlagState @JvmOverloads constructor(
    internal val featureFlags: FeatureFlags = FeatureFlags()
) : StateObservable()
