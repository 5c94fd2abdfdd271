/*
 * Stand-in for a step the shrinker left under the zk ad engine's name (lk_view.ShowDialogTask): a
 * main-thread task; kind 10 shows the dialog its AlertDialog.Builder makes.
 */
package com.zk.adengine.lk_view;

import android.app.AlertDialog;

public class ShowDialogTask implements Runnable {
    private final Object target;
    private final int kind;

    public ShowDialogTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((AlertDialog.Builder) target).show();
        }
    }
}
