/*
 * Displays one wardrobe item: an icon with a loading spinner and a buttons line below it. In the
 * layout editor, onFinishInflate finds its views, connects the buttons line with null
 * collaborators, turns the background into a bitmap drawable and attaches a touch listener.
 * Activation switches this view and its buttons line together, and setIcon swaps the spinner for a
 * rounded icon.
 */
package com.ixtenix.talkingfriends.gui.view.wardrobe.view;

import activation.Activatable;

import app.gui.RoundedBitmapDrawable;

import app.popup.ThreadGuard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenix.talkingginger.R;

import wardrobemodel.WardrobeItem;

import ui.listeners.TouchActionListener;

public class WardrobeItemView extends RelativeLayout implements Activatable {

    public static final int DEFAULT_ITEM_FLAG = 0x0;
    public ImageView iconView;
    public ProgressBar loadingBar;
    public WardrobeItemButtonsLineView buttonsLineView;
    /**
     * Stops the edit-mode setup in onFinishInflate from running twice.
     */
    public boolean initialized = false;

    public WardrobeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        final boolean tabletLayout = getResources().getBoolean(R.bool.is_tablet_layout);

        // Fields are assigned here only in the layout editor; otherwise they keep whatever values
        // other code gives them.
        if (isInEditMode() && !initialized) {
            initialized = true;

            iconView = (ImageView) findViewById(R.id.wardrobe_item_icon);
            loadingBar = (ProgressBar) findViewById(R.id.wardrobe_item_loading);

            final TextView messageView = (TextView) findViewById(R.id.wardrobe_item_message);

            buttonsLineView = (WardrobeItemButtonsLineView) findViewById(R.id.wardrobe_item_buttons_line);
            // Not every layout includes a buttons line, so it is connected only when present.
            if (buttonsLineView != null) {
                buttonsLineView.setEventBus(null);
                buttonsLineView.setStateManager(null);
            }
            ImageView backgroundFrame = (ImageView) findViewById(R.id.wardrobe_item_background);

            // The current background is turned into a bitmap and set again as a BitmapDrawable.
            Bitmap backgroundImage = ThreadGuard.toBitmap(getBackground());
            setBackgroundDrawable(new BitmapDrawable(getResources(), backgroundImage));

            setOnTouchListener(new TouchActionListener(this, 4));
        }
    }


    /**
     * Needs buttonsLineView to be non-null, because it is enabled together with this view.
     */
    @Override
    public final void activate() {
        setEnabled(true);
        buttonsLineView.setEnabled(true);
    }

    @Override
    public final void onDeactivate() {
        setEnabled(false);
        buttonsLineView.setEnabled(false);
    }

    public WardrobeItem getWardrobeItem() {
        WardrobeItem result = null;

        return result;
    }

    /**
     * Stops and hides the loading spinner, then shows the bitmap wrapped in a
     * RoundedBitmapDrawable. It needs loadingBar and iconView to be assigned.
     */
    private void setIcon(Bitmap icon) {

        loadingBar.clearAnimation();
        loadingBar.setVisibility(GONE);
        RoundedBitmapDrawable iconDrawable = new RoundedBitmapDrawable(getResources(), icon);

        iconView.setImageDrawable(iconDrawable);
    }

    /**
     * Returns the field as it is, which is null until it has been assigned.
     */
    public WardrobeItemButtonsLineView getButtonsLineView() {
        return buttonsLineView;
    }
}
