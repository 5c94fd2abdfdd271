// Stand-in for JW Player's JWPlayerView: the frame the player draws in, found in an inflated
// layout; the project adds and removes its own surface and cover views in it. a(owner) hands out
// the view's player (u4.b_2), the same one on each call.
package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

public class JWPlayerView extends FrameLayout {
    private u4.b_2 player;

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public u4.b_2 a(LifecycleOwner owner) {
        if (player == null) {
            player = new u4.b_2();
        }
        return player;
    }
}
