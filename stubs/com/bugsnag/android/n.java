/*
 * Stand-in for Bugsnag (shrinker name n): what the network watch tells of a change, whether there
 * is a network now and of what kind.
 */
package com.bugsnag.android;

public interface n {
    void a(boolean hasConnection, String networkState);
}
