/*
 * ViewPager whose swiping can be switched off and whose page-scroll duration can be scaled. The
 * constructor swaps the pager's private scroller for a DurationScaledScroller through reflection,
 * and setScrollDurationFactor then adjusts that scroller.
 */
package com.ixtenix.promo.news.ui.viewpager;

import app.carousel.DurationScaledScroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NewsViewPager extends ViewPager {

    public boolean swipeEnabled;
    public DurationScaledScroller scroller = null;

    public NewsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any failure in these steps leaves scroller null, so setScrollDurationFactor later does
        // nothing.
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("l");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("k0");
            interpolatorField.setAccessible(true);

            // The interpolator is read from a static field, hence get(null); the new scroller
            // starts at scale 1.0.
            scroller = new DurationScaledScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scroller.durationScale = 1.0;
            scrollerField.set(this, scroller);
        } catch (Exception ExceptionUninit) {
            // leave default scroller implementation
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // swipeEnabled starts false, so until setViewPagerSwipable(true) the pager neither
        // intercepts nor handles touches.
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (swipeEnabled) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setScrollDurationFactor(double durationFactor) {
        if (scroller == null) {
            return;
        }
        scroller.durationScale = durationFactor;
    }

    public void setViewPagerSwipable(boolean enabled) {
        this.swipeEnabled = enabled;
    }

}
