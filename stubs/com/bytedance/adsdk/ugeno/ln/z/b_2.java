/*
 * Stand-in for bytedance's ugeno template engine (shrinker name ln.z.b_2): a timed interaction
 * component, with its time in milliseconds (b) and the handler that runs it (c). The handler hands
 * its messages back to the component (handle); the stand-in runs no timer, so it ignores them.
 */
package com.bytedance.adsdk.ugeno.ln.z;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import callback.Listener;

public class b_2 extends c implements Listener {
    public int b;
    public Handler c;

    public b_2(Context context) {
        super(context);
    }

    @Override
    public void handle(Message msg) {
    }
}
