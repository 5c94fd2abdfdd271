/*
 * Stand-in for Bugsnag (shrinker name z1_2): the receiver of the system broadcasts Bugsnag notes,
 * by action (c, the action and the breadcrumb text). Each broadcast it gets becomes a breadcrumb,
 * kept in memory.
 */
package com.bugsnag.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class z1_2 extends BroadcastReceiver {
    public final HashMap<String, String> c = new HashMap<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || !c.containsKey(action)) {
            return;
        }
        String text = c.get(action);
        Bugsnag.BREADCRUMBS.add(text != null ? text : action);
    }
}
