/*
 * Media3 player view for a news video whose ExoPlayer is held in a field that may be null. It
 * reports playback progress as a percentage and forwards play-when-ready to the player, doing
 * nothing while no player is set.
 */
package com.ixtenix.promo.news.ui;

import app.ui2.GestureHost;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.annotation.OptIn;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

@OptIn(markerClass = UnstableApi.class)
public class NewsVideoView extends PlayerView {

    public static final int DEFAULT = 0;

    public ExoPlayer player;
    public AppCompatImageView coverImage;
    public SharedPreferences preferences;

    public String videoUrl;
    public GestureHost playbackListener;
    public boolean ended;

    public NewsVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Position over duration times 100, e.g. 15,000 ms of 60,000 ms gives 25. With no player, a
     * set ended flag reports 100 and otherwise 0.
     */
    public float getPlayerCompleteRate() {
        Player player = this.player;
        if (player != null) {
            long duration = player.getDuration();
            return (float) this.player.getCurrentPosition() * 1.0f / duration * 100f;
        } else {
            if (ended) {
                return 100f;
            } else {
                return 0f;
            }
        }
    }

    public void setPlayWhenReady(boolean play) {
        Player player = this.player;
        if (player != null) {
            player.setPlayWhenReady(play);
        }
    }
}
