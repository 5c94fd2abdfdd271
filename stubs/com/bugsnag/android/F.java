/*
 * Stand-in for Bugsnag (shrinker name F): what delivers Bugsnag's payloads.
 */
package com.bugsnag.android;

public interface F {
}
