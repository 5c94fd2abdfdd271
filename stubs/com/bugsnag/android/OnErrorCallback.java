/*
 * Stand-in for Bugsnag (OnErrorCallback): looks at an event before it would be sent; false drops
 * it.
 */
package com.bugsnag.android;

public interface OnErrorCallback {
    boolean onError(Event event);
}
