/*
 * Stand-in for the zk ad engine (lk_unlock.UnlockIntentTask): the activity an unlock of the scene
 * (owner) starts.
 */
package com.zk.adengine.lk_unlock;

import android.content.Intent;

import com.zk.adengine.lk_sdk.ClockWidget;

public class UnlockIntentTask {
    public ClockWidget owner;
    public Intent intent;
}
