/*
 * Stand-in for Bugsnag (Deliverable): a payload that can be written out as bytes.
 */
package com.bugsnag.android;

public interface Deliverable {
    byte[] toByteArray();
}
