/*
 * Defines the wardrobe categories screen as an Activatable RelativeLayout. It declares accessors
 * for its header and list view and computes a top offset from the banner height plus the
 * activity's safe area when the banner changes.
 */
package com.ixtenix.talkingfriends.gui.view.wardrobe.view;

import activation.Activatable;

import app.gui.BannerHeightListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.RelativeLayout;


import app.insets.ActivityComponents;
import app.insets.SafeArea;

import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.view.WardrobeHeaderView;
import com.ixtenix.talkingginger.TalkingGingerApplication;


import layout.ViewOffsets;

public class WardrobeCategoriesView extends RelativeLayout implements Activatable, BannerHeightListener {

    public WardrobeCategoriesView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void activate() {
        throw null;
    }

    @Override
    public final void onDeactivate() {
        throw null;
    }

    public WardrobeHeaderView getHeaderView() {

        return null;
    }

    public ListView getListView() {
        ListView result = null;

        return result;
    }

    @Override
    public final void onBannerHeightChange(int bannerHeight) {
        // A 50 px banner with a 24 px inset gives an offset of 74.
        SafeArea safeArea = ActivityComponents.getController(TalkingGingerApplication.activity).getSafeArea().getValue();
        ViewOffsets.applyOffset(bannerHeight + safeArea.getTop(), null);
        throw null;
    }
}
