// Stand-in for JW Player's CastingMenuView: the casting menu, run by the view model in w that the
// player binds to it.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CastingMenuView extends FrameLayout {
    public MenuViewModel w;

    public CastingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
