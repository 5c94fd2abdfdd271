/*
 * Stand-in for Bugsnag (StateEvent): a change of Bugsnag's state that its observers hear of.
 */
package com.bugsnag.android;

public abstract class StateEvent {
}
