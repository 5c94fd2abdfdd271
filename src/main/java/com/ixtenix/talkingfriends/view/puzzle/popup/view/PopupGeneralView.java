/*
 * Binds a popup layout's text and yes/no buttons, sends clicks on the popup itself and on each
 * button to a PopupClickListener with its own code, and keeps the yes and no callbacks behind
 * getters and setters.
 */
package com.ixtenix.talkingfriends.view.puzzle.popup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixtenix.talkingginger.R;

import app.popup2.ActionRunnable;
import app.popup2.PopupCallback;
import app.popup2.PopupClickListener;
import app.popup2.PopupView2;

public class PopupGeneralView extends PopupView2 {

    public ActionRunnable yesPressedListener;
    public PopupCallback noPressedListener;
    public View yesNoButtons;
    public TextView noButton;
    public TextView yesButton;

    public PopupGeneralView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playSoundId = -1;
        animateWindowId = -1;
    }

    public PopupCallback getOnButtonNoPressed() {
        return noPressedListener;
    }

    public ActionRunnable getOnButtonYesPressed() {
        return yesPressedListener;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        popupText = (TextView) findViewById(R.id.popup_text);
        yesNoButtons = findViewById(R.id.button_layout);
        noButton = (TextView) findViewById(R.id.button_no);
        yesButton = (TextView) findViewById(R.id.button_yes);
        // The root gets code 2, the no button 0 and the yes button 1; a layout without button_no
        // or button_yes makes these calls throw a NullPointerException.
        setOnClickListener(new PopupClickListener(this, 2));
        noButton.setOnClickListener(new PopupClickListener(this, 0));
        yesButton.setOnClickListener(new PopupClickListener(this, 1));
    }

    public void setOnButtonNoPressed(PopupCallback onButtonNoPressed) {
        this.noPressedListener = onButtonNoPressed;
    }

    public void setOnButtonYesPressed(ActionRunnable onButtonYesPressed) {
        this.yesPressedListener = onButtonYesPressed;
    }

    /**
     * GONE takes the button row out of the layout so the popup shrinks, where INVISIBLE would keep
     * its space; call this only after inflation has set yesNoButtons.
     */
    public void setShowYesNoButtons(boolean isShowingYesNoButtons) {
        if (isShowingYesNoButtons) {
            yesNoButtons.setVisibility(View.VISIBLE);
        } else {
            yesNoButtons.setVisibility(View.GONE);
        }
    }
}
