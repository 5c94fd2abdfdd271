/*
 * Shows one offer row whose icon is sized on each measure pass to fit inside its background
 * container. onFinishInflate finds the container and the icon, and activation toggles the row's
 * enabled flag.
 */
package com.ixtenix.talkingfriends.gui.view.wardrobe.offers.view;

import activation.Activatable;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtenix.talkingginger.R;

public class WardrobeOfferItemView extends LinearLayout implements Activatable {

    /**
     * One Rect reused on every measure pass, so onMeasure allocates nothing.
     */
    public final Rect paddingRect = new Rect();
    public ViewGroup backgroundContainer;
    public ImageView iconView;

    public WardrobeOfferItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        backgroundContainer = (ViewGroup) findViewById(R.id.offers_items_icon_background);
        iconView = (ImageView) findViewById(R.id.offers_items_icon);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // getPadding fills paddingRect with the drawable's insets. With a 120x100 background and
        // insets of 10 left, 10 right, 8 top and 12 bottom, the icon becomes 100x80.
        final Drawable background = backgroundContainer.getBackground();
        background.getPadding(paddingRect);
        // the icon fills the background's inner area
        final int w = background.getIntrinsicWidth() - paddingRect.left - paddingRect.right;
        final int h = backgroundContainer.getBackground().getIntrinsicHeight() - paddingRect.top - paddingRect.bottom;

        // The size is written into the icon's layout params before super.onMeasure, so that same
        // pass measures the icon at its new size.
        iconView.getLayoutParams().width = w;
        iconView.getLayoutParams().height = h;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void activate() {
        setEnabled(true);
    }

    @Override
    public final void onDeactivate() {
        setEnabled(false);
    }
}
