/*
 * Stand-in for the zk ad engine (lk_view.ListenerRegistry): the container view of an engine scene
 * (engine), with its animated views, the overlays put on top, the gesture detector that gets its
 * touches, and the view listeners (active, pending and all).
 */
package com.zk.adengine.lk_view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.zk.adengine.lk_sdk.ClockWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry extends FrameLayout {
    public final CopyOnWriteArrayList active = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList pending = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final List animatedViews = new ArrayList();
    public GestureDetector gestureDetector;
    public ClockWidget engine;

    public ListenerRegistry(Context context) {
        super(context);
    }

    /** Puts the view on top of everything in the container, filling it. */
    public void addOverlay(View view) {
        addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
