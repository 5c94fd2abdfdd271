/*
 * Root layout of the large-screen wardrobe screen. Once inflated, it caches its category list,
 * header and main container children, forwards activation and deactivation to the category view,
 * and offsets the main container for the banner. onFinishInflate must run before any activation or
 * banner callback, because until then those fields are null.
 */
package com.ixtenix.talkingfriends.gui.view.wardrobe.view;

import activation.ActivationListener;

import app.gui.BannerHeightListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.view.WardrobeHeaderView;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TalkingGingerApplication;


import app.insets.ActivityComponents;
import app.insets.InsetsController;
import app.insets.SafeArea;

import layout.ViewOffsets;

public class WardrobeXlargeMainView extends LinearLayout implements ActivationListener, BannerHeightListener {

    public WardrobeHeaderView headerView;
    public WardrobeCategoriesView categoriesView;
    public ViewGroup container;

    public WardrobeXlargeMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onActivate() {
        categoriesView.activate();
    }

    public WardrobeHeaderView getHeaderView() {
        return headerView;
    }

    @Override
    public final void onBannerHeightChange(int height) {
        // The offset passed on is the banner height plus the bottom safe-area inset. For example,
        // a 50 px banner above a 24 px inset gives 74 for the container.
        ViewOffsets.apply(height + ActivityComponents.getController(TalkingGingerApplication.activity).getSafeArea().getValue().bottom, container);
    }

    @Override
    public final void onDeactivate() {
        categoriesView.onDeactivate();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Children are looked up by id here rather than in the constructor, because they only
        // exist once inflation has finished.
        categoriesView = findViewById(R.id.categories_view);
        WardrobeAddOnsView addOnsView = findViewById(R.id.addons_view);
        headerView = findViewById(R.id.header_view);
        container = findViewById(R.id.main_container);
    }
}
