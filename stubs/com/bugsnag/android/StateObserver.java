/*
 * Stand-in for Bugsnag (StateObserver): what hears of a StateEvent.
 */
package com.bugsnag.android;

public interface StateObserver {
    void onStateChange(StateEvent event);
}
