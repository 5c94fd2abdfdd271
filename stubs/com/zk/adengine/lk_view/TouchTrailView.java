/*
 * Stand-in for the zk ad engine (lk_view.TouchTrailView): the overlay that draws the trail of a
 * finger on an engine scene (widget), with the points it has gathered, the rectangles a point must
 * fall in while the expression is 1, and where the touch started.
 */
package com.zk.adengine.lk_view;

import android.content.Context;
import android.graphics.PointF;

import com.zk.adengine.lk_expression.ExpressionRegistry;
import com.zk.adengine.lk_sdk.ClockWidget;

import java.util.ArrayList;
import java.util.List;

public class TouchTrailView extends AnimatedView {
    public final List points = new ArrayList();
    public final List activeRects = new ArrayList();
    public ClockWidget widget;
    public ExpressionRegistry expression;
    public float touchStartX;
    public float touchStartY;
    public boolean attached;
    public volatile boolean running;

    public TouchTrailView(Context context) {
        super(context);
    }

    public void addPoint(float x, float y) {
        points.add(new PointF(x, y));
    }
}
