/*
 * Stand-in for Bugsnag (shrinker name C_2): the network watch used when there is no connectivity
 * service (f); it cannot watch, assumes a network, and does not know its kind.
 */
package com.bugsnag.android;

public final class C_2 implements u_2 {
    public static final C_2 f = new C_2();

    private C_2() {
    }

    @Override
    public void k() {
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    public String o() {
        return "unknown";
    }
}
