/*
 * Defines a RelativeLayout page for previewing one wardrobe add-on, built from XML attributes. It
 * implements Activatable and declares accessors for the page's buttons line, its info text, the
 * add-on item it shows and its preview drawable, so page owners can reach these parts through one
 * view.
 */
package com.ixtenix.talkingfriends.gui.view.wardrobe.view;

import activation.Activatable;

import wardrobemodel.WardrobeAddOnItem;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class WardrobeAddOnPreviewPageView extends RelativeLayout implements Activatable {

    public WardrobeAddOnPreviewPageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

    }

    private void setImage(final BitmapDrawable previewDrawable) {
        throw null;
    }

    public WardrobeItemButtonsLineView getButtonsLineView() {
        return null;
    }

    public TextView getItemInfoTextView() {
        return null;
    }

    public WardrobeAddOnItem getWardrobeAddOnItem() {
        WardrobeAddOnItem result = null;
        return result;
    }

    public BitmapDrawable getPreviewDrawable() {
        return null;
    }

    @Override
    public final void activate() {
        throw null;
    }

    @Override
    public final void onDeactivate() {
        throw null;
    }

}
