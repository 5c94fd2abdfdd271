/*
 * Callback through which a bitmap entry reports whether its bitmap was loaded.
 */
package com.zk.adengine.bitmap;

// Ecouteur de bitmap.
public interface BitmapListener {
    public void onBitmapLoaded(String key, float scale, boolean isLoaded);
}
