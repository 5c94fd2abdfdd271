/*
 * Stand-in for Bugsnag (shrinker name f0_2): the payload of an event, as the bytes it goes out as.
 */
package com.bugsnag.android;

public class f0_2 implements Deliverable {
    private final byte[] bytes;

    public f0_2(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] toByteArray() {
        return bytes;
    }
}
