/*
 * Stand-in for a static helper the shrinker left under the bykv video component's name
 * (com.bykv.vk.component.ttvideo.c): two pieces of outlined code its callers use, a string joined
 * after a prefix and relative layout params with one rule.
 */
package com.bykv.vk.component.ttvideo;

import android.widget.RelativeLayout;

public final class c {
    private c() {
    }

    /** prefix followed by value, e.g. k(Foo.class, "for ") gives "for class Foo". */
    public static String k(Object value, String prefix) {
        return prefix + value;
    }

    /** Params of width by height with the rule verb (e.g. ABOVE) against the view id subject. */
    public static RelativeLayout.LayoutParams i(int width, int height, int verb, int subject) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(verb, subject);
        return params;
    }
}
