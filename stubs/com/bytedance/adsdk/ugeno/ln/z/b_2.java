/*
 * Stand-in for bytedance's ugeno template engine (shrinker name ln.z.b_2): a timed interaction
 * component, with its time in milliseconds (b) and the handler that runs it (c).
 */
package com.bytedance.adsdk.ugeno.ln.z;

import android.content.Context;
import android.os.Handler;

public class b_2 extends c {
    public int b;
    public Handler c;

    public b_2(Context context) {
        super(context);
    }
}
