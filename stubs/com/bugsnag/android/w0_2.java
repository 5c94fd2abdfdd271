/*
 * Stand-in for Bugsnag (shrinker name w0_2): what Bugsnag notes about the last run (crashes in a
 * row, whether it crashed, whether during launch).
 */
package com.bugsnag.android;

public final class w0_2 {
    public final int consecutiveLaunchCrashes;
    public final boolean crashed;
    public final boolean crashedDuringLaunch;

    public w0_2(int consecutiveLaunchCrashes, boolean crashed, boolean crashedDuringLaunch) {
        this.consecutiveLaunchCrashes = consecutiveLaunchCrashes;
        this.crashed = crashed;
        this.crashedDuringLaunch = crashedDuringLaunch;
    }
}
