/*
 * Stand-in for Bugsnag (FeatureFlags): the feature flags Bugsnag reports with events; the project
 * sets none.
 */
package com.bugsnag.android;

public final class FeatureFlags {
}
