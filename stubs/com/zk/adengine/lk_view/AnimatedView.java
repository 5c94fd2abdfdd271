/*
 * Stand-in for the zk ad engine (lk_view.AnimatedView): an engine view whose items a worker thread
 * moves on (through its updater) while it is animating, and which leaves its scene's container
 * when done if removeWhenDone is set.
 */
package com.zk.adengine.lk_view;

import android.content.Context;
import android.view.View;

import com.zk.adengine.lk_sdk.ClockWidget;

import java.util.ArrayList;
import java.util.List;

public class AnimatedView extends View {
    /** Moves the items on by one frame; items that are done are taken out of the list. */
    public interface Updater {
        void update(List items, AnimatedView view);
    }

    public final List items = new ArrayList();
    public volatile boolean animating;
    public boolean removeWhenDone;
    public Updater updater;
    public ClockWidget host;

    public AnimatedView(Context context) {
        super(context);
    }
}
