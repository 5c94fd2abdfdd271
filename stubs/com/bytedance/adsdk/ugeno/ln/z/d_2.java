/*
 * Stand-in for bytedance's ugeno template engine (shrinker name ln.z.d_2): a plain interaction
 * component.
 */
package com.bytedance.adsdk.ugeno.ln.z;

import android.content.Context;

public class d_2 extends c {
    public d_2(Context context) {
        super(context);
    }
}
