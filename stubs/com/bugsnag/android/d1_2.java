/*
 * Stand-in for Bugsnag (shrinker name d1_2): a stack trace, its frames in order (a).
 */
package com.bugsnag.android;

import java.util.ArrayList;
import java.util.List;

public class d1_2 {
    public final List<b1_2> a;

    public d1_2(List frames) {
        this.a = new ArrayList<b1_2>(frames);
    }
}
