// Stand-in for JW Player's JWPlayerView: the frame the player draws in, found in an inflated
// layout; the project adds and removes its own surface and cover views in it.
package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JWPlayerView extends FrameLayout {
    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
