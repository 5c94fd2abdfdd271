/*
 * Stand-in for bytedance's ugeno template engine (shrinker name ln.z.c): the base of the
 * interaction components a template attaches to its widgets, made for a context.
 */
package com.bytedance.adsdk.ugeno.ln.z;

import android.content.Context;

public class c {
    public c(Context context) {
    }
}
