/*
 * Drives the header bar shown at the top of the wardrobe screens: the back, forward and child
 * buttons, a title, and a price line with the gold coins balance. onFinishInflate looks up the
 * child views. setupTouchListeners must run next: it saves the container's base padding and
 * attaches listeners that report button touches to the state machine. setBackState then changes
 * which views show and shifts the container's padding from that saved base. Activation only turns
 * the whole header's enabled flag on or off.
 */
package com.ixtenix.talkingfriends.gui.view.wardrobe.offers.view;

import activation.Activatable;

import app.gameoptions.ClickTouchListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.statemachine.StateMachine;

import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.WardrobeAction;
import com.ixtenix.talkingginger.R;

import java.text.NumberFormat;

import wardrobe.header.WardrobeHeaderClickListener;

public class WardrobeHeaderView extends RelativeLayout implements Activatable {

    public static final int DEFAULT_HEADER_FLAG = 0x0;
    /**
     * Starts as BACK and is set back to BACK by every setBackState call.
     */
    public WardrobeAction currentAction;
    public ImageView backButton;
    public ImageView forwardButton;
    public TextView childButton;
    public TextView headerTextView;
    public View priceLineView;
    public TextView goldCoinsText;
    public View extraView;
    public View contentContainer;
    /**
     * Base padding of contentContainer, saved by setupTouchListeners; it stays 0 until then, and
     * setBackState builds the container's padding from these values.
     */
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;

    public WardrobeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentAction = WardrobeAction.BACK;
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
    public final void onFinishInflate() {
        super.onFinishInflate();
        headerTextView = (TextView) findViewById(R.id.wardrobe_header_text);
        priceLineView = findViewById(R.id.wardrobe_header_price_line);
        contentContainer = findViewById(R.id.wardrobe_header_container);
        goldCoinsText = findViewById(R.id.wardrobe_header_coins_text);
        childButton = (TextView) findViewById(R.id.wardrobe_header_child_button);
        forwardButton = (ImageView) findViewById(R.id.wardrobe_header_forward_button);
        backButton = (ImageView) findViewById(R.id.wardrobe_header_back_button);
        extraView = (View) findViewById(R.id.wardrobe_header_extra_view);
        // The layout editor gets a filled-in header in the back state with a sample coin balance.
        if (isInEditMode()) {
            setBackState(true);
            goldCoinsText.setText("150.000.000");
        }
    }

    public void setHeaderText(final String text) {
        headerTextView.setText(text);
    }

    /**
     * Needs onFinishInflate to have run, because contentContainer and the buttons must exist. The
     * padding is saved here before any setBackState call changes it, so later calls always work
     * from the unmodified base.
     */
    public final void setupTouchListeners(
            final StateMachine stateManager) {
        paddingBottom = contentContainer.getPaddingBottom();
        paddingLeft = contentContainer.getPaddingLeft();
        paddingRight = contentContainer.getPaddingRight();
        paddingTop = contentContainer.getPaddingTop();
        final View buttonLine = findViewById(R.id.wardrobe_button_line);
        // The button line gets its own ClickTouchListener, which is separate from the header's
        // three buttons.
        buttonLine.setOnTouchListener(new ClickTouchListener(0x2));

        // All three buttons share this header and the same state machine; their listeners differ
        // only by the index passed (0, 1, 2).
        forwardButton.setOnTouchListener(new WardrobeHeaderClickListener(this, stateManager, 0));
        backButton.setOnTouchListener(new WardrobeHeaderClickListener(this, stateManager, 1));
        childButton.setOnTouchListener(new WardrobeHeaderClickListener(this, stateManager, 2));
    }

    /**
     * Hides the back button and title and shows the price line. When the flag is true, the child
     * button is pulled left by half its background width and the container's right padding grows
     * by the same amount. For example, a 60 px background gives a margin of 30, so leftMargin is
     * -30 and a saved right padding of 12 becomes 42. When the flag is false, the child button is
     * hidden and the saved padding is restored unchanged.
     */
    public final void setBackState(final boolean addBottomPadding) {
        currentAction = WardrobeAction.BACK;
        backButton.setVisibility(GONE);
        headerTextView.setVisibility(GONE);
        priceLineView.setVisibility(VISIBLE);

        if (addBottomPadding) {
            childButton.setVisibility(VISIBLE);
            final RelativeLayout.LayoutParams childLayoutParams = (LayoutParams) childButton.getLayoutParams();
            // Needs the child button to have a background drawable; otherwise getBackground() is
            // null here.
            int marginToCenterInBackground = childButton.getBackground().getIntrinsicWidth() / 2;
            childLayoutParams.leftMargin = -marginToCenterInBackground;
            contentContainer.setPadding(paddingLeft, paddingTop, paddingRight + marginToCenterInBackground, paddingBottom);
        } else {
            childButton.setVisibility(GONE);
            contentContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public void setPriceLineClickable(final boolean priceLineClickable) {
        priceLineView.setClickable(priceLineClickable);
    }

    public void setCurrentGoldCoinsBalance(final int currentGoldCoinsBalance) {
        // Formats with the default locale's grouping, so 1500000 shows as "1,500,000" under US
        // English and "1.500.000" under German.
        goldCoinsText.setText(NumberFormat.getInstance().format(currentGoldCoinsBalance));
    }
}
