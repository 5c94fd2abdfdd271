/*
 * Stand-in for the zk ad engine (lk_view.VideoController): a video of an engine ad (resId at
 * resIndex) played by a MediaPlayer, whose progress is reported to the ad's listener every
 * config.interval ms while it plays.
 */
package com.zk.adengine.lk_view;

import android.media.MediaPlayer;

import com.zk.adengine.lk_sdk.ClockWidget;

import java.util.HashMap;

public class VideoController {
    public final HashMap params = new HashMap();
    public ClockWidget config;
    public MediaPlayer player;
    public String resId;
    public int resIndex;
    public int duration;
    public boolean playing;
    public boolean active;
}
