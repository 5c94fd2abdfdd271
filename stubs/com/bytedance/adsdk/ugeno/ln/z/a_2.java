/*
 * Stand-in for bytedance's ugeno template engine (shrinker name ln.z.a_2): an interaction
 * component with a number setting (c) and a direction (d, e.g. "up").
 */
package com.bytedance.adsdk.ugeno.ln.z;

import android.content.Context;

public class a_2 extends c {
    public int c;
    public String d;

    public a_2(Context context) {
        super(context);
    }
}
