/*
 * Stand-in for Bugsnag (shrinker name I_2): how a delivery went, in the order the code relies on:
 * delivered, not delivered (keep for later), failed for good (drop).
 */
package com.bugsnag.android;

public enum I_2 {
    DELIVERED,
    UNDELIVERED,
    FAILURE
}
