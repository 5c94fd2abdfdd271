// Stand-in for a broadcast receiver that the shrinker put under PAL's package as G1_2; kind 4 is
// the battery watcher (app.model.RequestManager registers it for ACTION_BATTERY_CHANGED with its
// battery state as target). It hands each broadcast it gets to its target, which reads what it
// keeps from the intent; the target's class (battery.BatteryState) is not in the project yet, so
// the hand-over goes through Consumer<Intent>.
package com.google.android.gms.internal.pal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.function.Consumer;

public final class G1_2 extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public G1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 4) {
            ((Consumer<Intent>) target).accept(intent);
        }
    }
}
