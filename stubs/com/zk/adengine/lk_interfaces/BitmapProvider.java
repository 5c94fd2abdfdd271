/*
 * Stand-in for the zk ad engine (lk_interfaces.BitmapProvider): what an engine view draws from, a
 * bitmap and its size.
 */
package com.zk.adengine.lk_interfaces;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap getBitmap();

    int getWidth();

    int getHeight();
}
