/*
 * Holds the gold coin purchase screen: a header, a ListView of purchase rows with an empty view,
 * and a bottom button line. activate and onDeactivate switch the header and the attached purchase
 * rows together. Banner height changes shift the bottom line by the banner height plus the safe
 * area's top inset. Only in the layout editor does onFinishInflate look up the views and set up
 * the header and adapter itself.
 */
package com.ixtenix.talkingfriends.gui.view.wardrobe.view;

import activation.Activatable;

import app.gui.BannerHeightListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;


import app.insets.ActivityComponents;
import app.insets.SafeArea;

import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.view.WardrobeHeaderView;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TalkingGingerApplication;


import seltero.ItemViewAdapter;

import layout.ViewOffsets;

public class WardrobeBuyGCView extends RelativeLayout implements Activatable, BannerHeightListener {

    public WardrobeHeaderView headerView;

    public LinearLayout bottomLayout;
    public ListView itemList;
    public View emptyView;
    /**
     * Stops the edit-mode setup in onFinishInflate from running twice.
     */
    public boolean initialized = false;

    public WardrobeBuyGCView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Dereferences headerView and itemList, so both must be assigned before activation. Only
     * attached WardrobeBuyGCItemView children are enabled.
     */
    @Override
    public final void activate() {
        headerView.setEnabled(true);
        for (int i = 0; i < itemList.getChildCount(); i++) {
            final View v = itemList.getChildAt(i);
            if (v instanceof WardrobeBuyGCItemView) {
                final WardrobeBuyGCItemView view = (WardrobeBuyGCItemView) v;
                view.setEnabled(true);
            }
        }
    }

    @Override
    public final void onBannerHeightChange(int bannerHeight) {
        // With an 80 px banner and a 24 px top inset, bottomLayout gets an offset of 104.
        SafeArea safeArea = ActivityComponents.getController(TalkingGingerApplication.activity).getSafeArea().getValue();
        ViewOffsets.applyOffset(bannerHeight + safeArea.getTop(), bottomLayout);
    }

    /**
     * Mirrors activate: it disables the header and each attached purchase row.
     */
    @Override
    public final void onDeactivate() {
        headerView.setEnabled(false);
        for (int i = 0; i < itemList.getChildCount(); i++) {
            final View v = itemList.getChildAt(i);
            if (v instanceof WardrobeBuyGCItemView) {
                final WardrobeBuyGCItemView view = (WardrobeBuyGCItemView) v;
                view.setEnabled(false);
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Outside the layout editor nothing is looked up here, and the public fields keep whatever
        // values they are given elsewhere.
        if (isInEditMode() && !initialized) {
            initialized = true;

            headerView = (WardrobeHeaderView) findViewById(R.id.buy_gc_wardrobe_header);
            itemList = (ListView) findViewById(R.id.buy_gold_coins_list);
            emptyView = findViewById(R.id.buy_gold_coins_empty_text_view);
            bottomLayout = (LinearLayout) findViewById(R.id.wardrobe_button_line);

            // setupTouchListeners has to come before setBackState so that the header has saved its
            // base padding. setBackState(false) then hides the child button and restores that
            // padding.
            headerView.setupTouchListeners(null);
            headerView.setBackState(false);
            headerView.setPriceLineClickable(false);
            // Resource id 0 removes the bottom line's background.
            bottomLayout.setBackgroundResource(0);

            final ItemViewAdapter buyGoldCoinsListAdapter = new ItemViewAdapter(WardrobeBuyGCView.this, 0, getContext());
            itemList.setAdapter(buyGoldCoinsListAdapter);
            // The ListView shows emptyView in place of the list whenever the adapter has no items.
            itemList.setEmptyView(emptyView);
        }
    }

    public void setShowOnlyPaidItems(final boolean showOnlyPaidItems) {

    }
}
