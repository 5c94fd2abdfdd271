/*
 * A row in the toothpaste buy list. bind finds its child views once and installs a roulette click
 * listener tied to the state machine. activate and onDeactivate turn the row's enabled state on
 * and off. In the layout editor, inflation binds the row with a null state machine, so previews
 * find their children.
 */
package com.ixtenix.talkingginger.toothpaste.buy;

import app.roulette.ui.RouletteClickListener;

import app.toothpaste.buy.BuyOption;

import activation.Activatable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenix.talkingginger.R;

import app.statemachine.StateMachine;

public class ToothPasteBuyItemView extends RelativeLayout implements Activatable {
    public ImageView iconView;
    public ImageView badgeView;
    public TextView priceView;
    public TextView titleView;
    public TextView captionView;
    public ImageView checkView;
    public boolean bound = false;
    public BuyOption item;

    public ToothPasteBuyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // In the editor no state machine exists, so the row binds with null just to resolve its
        // children.
        if (isInEditMode()) {
            bind(null);
        }
    }

    @Override
    public final void activate() {
        setEnabled(true);
    }

    @Override
    public final void onDeactivate() {
        setEnabled(false);
    }


    /**
     * The bound flag makes this run at most once; a later call with a different state machine
     * keeps the first one.
     */
    public final void bind(final StateMachine stateMachine) {
        if (bound) {
            return;
        }
        bound = true;

        iconView = (ImageView) findViewById(R.id.buyItemIcon);
        titleView = (TextView) findViewById(R.id.buyItemTitle);
        priceView = (TextView) findViewById(R.id.buyItemPrice);
        captionView = (TextView) findViewById(R.id.buyItemCaption);
        badgeView = (ImageView) findViewById(R.id.buyItemBadge);

        checkView = (ImageView) findViewById(R.id.buyItemCheck);

        setOnTouchListener(new RouletteClickListener(1, this, stateMachine));
    }

    /**
     * Needs bind to have run first; before that captionView is null.
     */
    public void setCaptionVisible(boolean visible) {
        captionView.setVisibility(visible ? VISIBLE : GONE);
    }



}
