package com.ixtenix.talkingfriends.gui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import app.popup.ThreadGuard;

/**
 * A share button: a label with an icon on its left, inflated from the sharing layouts. Buttons for
 * an installed app are given its label and icon directly; the built-in options are given resource
 * ids through setLabelAndIcon.
 */
public class O7ImageButton extends Button {

    public O7ImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the label text and the left icon from resources; a 0 id leaves that part as it is. The
     * icon is sized to the background, as the share lists size the app icons they put on it.
     */
    public void setLabelAndIcon(int labelRes, int iconRes) {
        if (labelRes != 0) {
            setText(labelRes);
        }
        if (iconRes != 0) {
            Drawable icon = getContext().getResources().getDrawable(iconRes);
            icon.setBounds(ThreadGuard.getBounds(getBackground()));
            setCompoundDrawables(icon, null, null, null);
        }
    }
}
