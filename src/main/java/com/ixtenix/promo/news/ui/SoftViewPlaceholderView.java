/*
 * RelativeLayout that watches its children through a PlaceholderHierarchyListener once inflation
 * is done.
 */
package com.ixtenix.promo.news.ui;

import app.ui2.PlaceholderHierarchyListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SoftViewPlaceholderView extends RelativeLayout {

    public SoftViewPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Set after inflation, so children added from XML do not reach the listener; later adds
        // and removals do.
        setOnHierarchyChangeListener(new PlaceholderHierarchyListener(this));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
