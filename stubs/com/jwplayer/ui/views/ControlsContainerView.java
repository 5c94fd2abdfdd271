// Stand-in for JW Player's ControlsContainerView: the frame that holds the player's controls; i()
// is a tap on it, which shows the controls when they are hidden and hides them when shown.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ControlsContainerView extends FrameLayout {
    private boolean controlsShown = true;

    public ControlsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void i() {
        controlsShown = !controlsShown;
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setVisibility(controlsShown ? VISIBLE : GONE);
        }
    }
}
