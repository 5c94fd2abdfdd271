// Stand-in for JW Player's LogoView: the logo over the video, with the view model in x that the
// player binds to it.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LogoView extends FrameLayout {
    public LogoViewModel x;

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
