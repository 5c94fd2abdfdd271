/*
 * Defines the add-on list screen as an Activatable RelativeLayout. It declares accessors for its
 * header, list view and item adapter, and reacts to banner height changes by computing a top
 * offset from the banner and the activity's safe area.
 */
package com.ixtenix.talkingfriends.gui.view.wardrobe.view;

import activation.Activatable;

import app.gui.BannerHeightListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;


import app.insets.ActivityComponents;
import app.insets.SafeArea;

import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.view.WardrobeHeaderView;
import com.ixtenix.talkingginger.TalkingGingerApplication;


import layout.ViewOffsets;

import wardrobemodel.WardrobeAddOnItem;

public class WardrobeAddOnsView extends RelativeLayout implements Activatable, BannerHeightListener {

    public WardrobeAddOnsView(final Context context, final AttributeSet attrs) {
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

        return null;
    }

    public ArrayAdapter<WardrobeAddOnItem> getListAdapter() {

        return null;
    }

    @Override
    public final void onBannerHeightChange(int bannerHeight) {
        // The safe area comes from the application's current activity, so an activity must be set
        // before banner changes arrive. A 50 px banner with a 24 px top inset gives an offset of
        // 74.
        SafeArea safeArea = ActivityComponents.getController(TalkingGingerApplication.activity).getSafeArea().getValue();
        ViewOffsets.applyOffset(bannerHeight + safeArea.getTop(), null);
        throw null;
    }
}
