/*
 * Stand-in for Bugsnag (shrinker name g): what Bugsnag knows of the app: binary architecture
 * (h_2), configuration (b), package (f), release stage (k) and version name (l).
 */
package com.bugsnag.android;

import H0.i;

public class g {
    public String h_2;
    public i b;
    public String f;
    public String k;
    public String l;
}
