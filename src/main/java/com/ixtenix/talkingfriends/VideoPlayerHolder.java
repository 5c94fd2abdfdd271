/*
 * Abstract state holder for a video player: its surface, image and banner views, title, path and
 * position, store name and product id, and prepared and auto-play flags.
 */
package com.ixtenix.talkingfriends;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import audio.AudioSettings;

public abstract class VideoPlayerHolder {

    public AudioSettings playerControls;
    public SurfaceView surfaceView;
    public ImageView imageView;
    public String title;
    public boolean prepared;
    public String path;
    public int position;
    public FriendsBaseActivity game;
    public boolean autoPlay;
    public String storeName;
    public String productId;
    public View bannerView;

}
