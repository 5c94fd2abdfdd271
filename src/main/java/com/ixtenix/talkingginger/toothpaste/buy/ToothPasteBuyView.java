/*
 * The toothpaste buy screen: a header, and a list of BuyOption rows fed through a
 * BuyOptionAdapter. bind must run before the other methods, because it finds the views and creates
 * the adapter. setItems refills the adapter in one batch. activate and onDeactivate switch the
 * header and the rows currently attached to the list on or off.
 */
package com.ixtenix.talkingginger.toothpaste.buy;

import analytics.events.RewardedVideoSource;

import activation.Activatable;

import app.toothpaste.buy.BuyOption;
import store.BuyOptionAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.view.WardrobeHeaderView;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.toothpaste.ToothPastePack;

import java.util.List;

import app.statemachine.StateMachine;

public class ToothPasteBuyView extends RelativeLayout implements Activatable {

    public WardrobeHeaderView headerView;
    public ListView listView;
    public View emptyView;
    public BuyOptionAdapter adapter;
    public boolean bound = false;

    public ToothPasteBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Binding with a null state machine lets the layout preview build the adapter.
        if (isInEditMode()) {
            bind(null);
        }
    }

    /**
     * Only rows that are children of the list right now are enabled; rows the list creates later
     * keep whatever state they are given.
     */
    @Override
    public final void activate() {
        headerView.setEnabled(true);
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (child instanceof ToothPasteBuyItemView) {
                ((ToothPasteBuyItemView) child).setEnabled(true);
            }
        }
    }


    @Override
    public final void onDeactivate() {
        headerView.setEnabled(false);
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (child instanceof ToothPasteBuyItemView) {
                ((ToothPasteBuyItemView) child).setEnabled(false);
            }
        }
    }


    /**
     * Runs at most once; the state machine passed first is the one the header and the adapter
     * keep.
     */
    public final void bind(final StateMachine stateMachine) {
        if (bound) {
            return;
        }
        bound = true;

        headerView = (WardrobeHeaderView) findViewById(R.id.pasteKitHeader);
        listView = (ListView) findViewById(R.id.buyListView);
        emptyView = findViewById(R.id.emptyView);
        headerView.setupTouchListeners(stateMachine);
        headerView.setBackState(false);
        headerView.setPriceLineClickable(false);
        adapter = new BuyOptionAdapter(this, getContext(), stateMachine);
        listView.setAdapter(adapter);
        // The empty view is shown whenever the adapter holds no items.
        listView.setEmptyView(emptyView);
    }

    /**
     * Turning off notify-on-change keeps the clear and each add from refreshing the list; the
     * single notifyDataSetChanged at the end redraws once.
     */
    public final void setItems(List<BuyOption> items) {
        adapter.setNotifyOnChange(false);
        adapter.clear();
        for (BuyOption item : items) {
            // Each CLIP item reports a rewarded-video placement shown with the Iap source, on
            // every call, so refilling the list reports it again. The context must be Main, or the
            // cast throws.
            if (item.kind == ToothPastePack.CLIP) {
                Main activity = (Main)getContext();
                activity.rewardedVideoAnalytics.onPlacementShown(RewardedVideoSource.Iap);
            }
            adapter.add(item);
        }
        adapter.notifyDataSetChanged();
    }
}
