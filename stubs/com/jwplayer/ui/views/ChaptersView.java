// Stand-in for JW Player's ChaptersView: the chapters menu, run by the view model in w that the
// player binds to it.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChaptersView extends FrameLayout {
    public MenuViewModel w;

    public ChaptersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
