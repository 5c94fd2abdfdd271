/*
 * Represents one row in the gold coin purchase list. initViews sets the row up once: it finds its
 * child views, keeps the caption text, and attaches a touch listener. The caption setters depend
 * on initViews having run.
 */
package com.ixtenix.talkingfriends.gui.view.wardrobe.view;

import activation.Activatable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenix.talkingginger.R;

import app.statemachine.StateMachine;

import ui.listeners.TouchActionListener;

public class WardrobeBuyGCItemView extends RelativeLayout implements Activatable {

    public static final int DEFAULT_BUY_ITEM_FLAG = 0x0;

    public TextView captionText;
    /**
     * Makes initViews run only once, however many times it is called.
     */
    public boolean initialized = false;

    public WardrobeBuyGCItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // The layout editor has no state machine, so the row initialises itself with null.
        if (isInEditMode()) {
            initViews(null);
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
     * Returns at once after the first call, so an existing listener is never replaced and views
     * are never looked up twice.
     */
    public final void initViews(final StateMachine stateManager) {
        if (initialized) {
            return;
        }
        initialized = true;
        ImageView iconView = (ImageView) findViewById(R.id.wardrobe_buy_gc_item_icon);
        TextView valueView = (TextView) findViewById(R.id.wardrobe_buy_gc_item_price_text);
        TextView coinsView = (TextView) findViewById(R.id.wardrobe_buy_gc_value_text);
        ImageView badgeView = (ImageView) findViewById(R.id.wardrobe_buy_gc_best_value_badge);
        captionText = (TextView) findViewById(R.id.wardrobe_buy_gc_caption_text);

        setOnTouchListener(new TouchActionListener(this, 3));
    }

    /**
     * Needs initViews first, because captionText is null until then.
     */
    public void setCaptionText(String captionText) {
        this.captionText.setText(captionText);
    }

    /**
     * Hides the caption with GONE rather than INVISIBLE, so it takes up no layout space.
     */
    public void setCaptionVisible(boolean visible) {
        this.captionText.setVisibility(visible ? VISIBLE : GONE);
    }
}
