/*
 * Stand-in for Bugsnag (StateObservable): a part of Bugsnag whose changes its observers hear of.
 */
package com.bugsnag.android;

import java.util.concurrent.CopyOnWriteArrayList;

public class StateObservable {
    public final CopyOnWriteArrayList<StateObserver> observers = new CopyOnWriteArrayList<>();
}
