/*
 * Stand-in for Bugsnag (shrinker name u_2): its network watch; k() starts watching for changes,
 * n() tells whether there is a network, o() what kind ("wifi", "cellular", "ethernet", "none" or
 * "unknown").
 */
package com.bugsnag.android;

public interface u_2 {
    void k();

    boolean n();

    String o();
}
