/*
 * Manages the action buttons under a wardrobe item: price, buy, equip, install, update, recycle,
 * share, an on/off pair, a switch and an install progress bar. onFinishInflate finds the views,
 * puts them into a starting state and attaches a touch or click listener to each button. The state
 * machine and event bus are stored through setters. A dialog held in a field is closed when the
 * matching event arrives through onEvent. Other setters toggle which controls are visible.
 */
package com.ixtenix.talkingfriends.gui.view.wardrobe.view;

import app.roulette.ui.RouletteClickListener;

import activation.Activatable;

import app.event.EventBus;
import app.event.EventListener;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenix.talkingfriends.gui.O7ProgressBar;
import com.ixtenix.talkingginger.R;

import seltero.BuyButtonLongPressListener;

import app.statemachine.StateMachine;

import app.clicks.ClickHandler;

import seltero.WardrobeButtonTouchListener;

public class WardrobeItemButtonsLineView extends RelativeLayout implements Activatable, EventListener {

    public static final int DEFAULT_BUTTONS_FLAG = 0x0;
    public TextView priceText;
    public View coinsView;
    public View equipButton;
    public View buyButton;
    public View shareButton;
    public ImageView onOffIconView;
    public ImageView switchIconView;
    public View extraLabelView;
    public ImageView onIcon;
    public ImageView offIcon;
    public View installButton;
    public View recycleButton;
    public View updateButton;
    /**
     * Stored by setEventBus and not read by any code in this class.
     */
    public EventBus eventBus;
    public StateMachine stateManager;
    /**
     * Cancelled and cleared by onEvent; it stays null when no dialog is open.
     */
    public AlertDialog dialog;
    /**
     * Both flags start true. Together they decide what setShowOnOffButtonOnly shows: showOnOffOnly
     * hides the on/off and switch icons, and onOffVisible decides whether the on/off icon appears
     * when they are not hidden.
     */
    public boolean showOnOffOnly = true;
    public O7ProgressBar progressBar;
    public boolean onOffVisible = true;


    public WardrobeItemButtonsLineView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        coinsView = findViewById(R.id.wardrobe_buttons_coins_price);
        equipButton = findViewById(R.id.wardrobe_buttons_equip);
        TextView labelView = (TextView) findViewById(R.id.wardrobe_buttons_label);
        priceText = (TextView) findViewById(R.id.wardrobe_buttons_price);
        buyButton = findViewById(R.id.wardrobe_buttons_buy);
        installButton = findViewById(R.id.wardrobe_buttons_install);
        updateButton = findViewById(R.id.wardrobe_buttons_update);
        recycleButton = findViewById(R.id.wardrobe_buttons_recycle);
        shareButton = findViewById(R.id.wardrobe_buttons_share);
        onOffIconView = (ImageView) findViewById(R.id.wardrobe_buttons_onOff);
        switchIconView = (ImageView) findViewById(R.id.wardrobe_buttons_switch);
        extraLabelView = findViewById(R.id.wardrobe_buttons_extra);
        onIcon = (ImageView) findViewById(R.id.wardrobe_buttons_on);
        offIcon = (ImageView) findViewById(R.id.wardrobe_buttons_off);
        progressBar = (O7ProgressBar) findViewById(R.id.wardrobe_buttons_progress_bar);

        // The editor preview sets the flags so the inner checks always take their showing branch.
        // After resetViews, buy, share, switch and on/off are all visible.
        if (isInEditMode()) {
            onOffVisible = true;
            showOnOffOnly = false;

            resetViews();
            buyButton.setVisibility(VISIBLE);
            shareButton.setVisibility(VISIBLE);
            if (!showOnOffOnly) {
                switchIconView.setVisibility(VISIBLE);
                if (onOffVisible) {
                    onOffIconView.setVisibility(VISIBLE);
                } else {
                    onOffIconView.setVisibility(INVISIBLE);
                }
            }
        } else {
            // The progress bar gets its resources and three drawable ids before start. resetViews
            // then hides it and clears its bitmaps, so it begins out of sight.
            progressBar.resources = getResources();
            progressBar.backgroundResId = R.drawable.progress_bar_install_background;
            progressBar.imageResId = R.drawable.progress_bar_install_image;
            progressBar.progressResId = R.drawable.progress_bar_install_progress;
            progressBar.imageView.setVisibility(VISIBLE);
            progressBar.loadingView.setVisibility(GONE);
            progressBar.start();
            resetViews();
        }
        // Each button gets its own listener. Listeners of the same type are told apart by the
        // index passed, and the on, off and switch icons also pass false.
        coinsView.setOnClickListener(new ClickHandler(this, 14));
        equipButton.setOnTouchListener(new WardrobeButtonTouchListener(this, 0));
        buyButton.setOnTouchListener(new RouletteClickListener(this));
        installButton.setOnTouchListener(new WardrobeButtonTouchListener(this, 1));
        recycleButton.setOnTouchListener(new WardrobeButtonTouchListener(this, 2));


        if (onOffIconView != null) {
            final BuyButtonLongPressListener onOffButtonLongPressListener = new BuyButtonLongPressListener(this);
            onOffIconView.setOnTouchListener(onOffButtonLongPressListener);
        }

        onIcon.setOnTouchListener(new WardrobeButtonTouchListener(this, 3, false));
        offIcon.setOnTouchListener(new WardrobeButtonTouchListener(this, 4, false));
        if (switchIconView != null) {
            switchIconView.setOnTouchListener(new WardrobeButtonTouchListener(this, 5, false));
        }
    }


    public void setStateManager(final StateMachine stateManager) {
        this.stateManager = stateManager;
    }

    @Override
    public final void activate() {
        setEnabled(true);
    }

    @Override
    public final void onDeactivate() {
        setEnabled(false);
    }

    @Override
    public final void onEvent(final int code, final Object params) {
        switch (code) {
            // the only handled event: dismiss the open dialog
            case -7: {
                if (dialog != null) {
                    dialog.cancel();
                    dialog = null;
                }
                break;
            }
            default:
                // Any code other than -7 throws, so this listener must receive only that event.
                throw new IllegalStateException("Unknown eventId=" + code);
        }
    }

    /**
     * True makes the on/off and switch icons INVISIBLE. False shows the switch and shows the
     * on/off icon only when onOffVisible is true; otherwise it is INVISIBLE.
     */
    public void setShowOnOffButtonOnly(final boolean showOnOffOnly) {
        this.showOnOffOnly = showOnOffOnly;

        if (showOnOffOnly) {
            onOffIconView.setVisibility(INVISIBLE);
            switchIconView.setVisibility(INVISIBLE);
        } else {
            switchIconView.setVisibility(VISIBLE);
            if (onOffVisible) {
                onOffIconView.setVisibility(VISIBLE);
            } else {
                onOffIconView.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Hides each optional control with GONE and drops the progress bar's bitmaps and image.
     * priceText, recycleButton, onIcon and offIcon keep their visibility.
     */
    public final void resetViews() {
        coinsView.setVisibility(GONE);
        equipButton.setVisibility(GONE);
        buyButton.setVisibility(GONE);
        installButton.setVisibility(GONE);
        updateButton.setVisibility(GONE);
        shareButton.setVisibility(GONE);
        onOffIconView.setVisibility(GONE);
        extraLabelView.setVisibility(GONE);
        switchIconView.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        progressBar.imageView.setImageDrawable(null);
        progressBar.backgroundBitmap = null;
        progressBar.imageBitmap = null;
        progressBar.progressBitmap = null;
    }

    /**
     * Only one of the two icons is visible after each call: on shows onIcon, off shows offIcon.
     */
    private void setButtonOn(final boolean isOn) {
        if (isOn) {
            offIcon.setVisibility(GONE);
            onIcon.setVisibility(VISIBLE);
        } else {
            offIcon.setVisibility(VISIBLE);
            onIcon.setVisibility(GONE);
        }

    }

    /**
     * True hides priceText with GONE; false makes it VISIBLE.
     */
    public void setShowPriceOnly(final boolean showPriceOnly) {

        if (showPriceOnly) {
            priceText.setVisibility(GONE);
        } else {
            priceText.setVisibility(VISIBLE);
        }
    }

    public void setEventBus(final EventBus eventBus) {
        this.eventBus = eventBus;
    }
}
