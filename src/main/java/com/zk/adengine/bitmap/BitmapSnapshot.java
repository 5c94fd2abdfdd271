/*
 * Holds a bitmap and its size behind synchronized getters. BitmapCache.recycleSnapshots locks each
 * snapshot while it recycles and clears the bitmap.
 */
package com.zk.adengine.bitmap;

import android.graphics.Bitmap;

import com.zk.adengine.lk_interfaces.BitmapProvider;

// Instantanee d'un bitmap.
public final class BitmapSnapshot implements BitmapProvider {
	// Dimensions du bitmap.
	public int width, height;

	// Bitmap
	public Bitmap bitmap;

	// Accesseurs
	@Override
	public synchronized Bitmap getBitmap() { return bitmap; }
	@Override
	public synchronized int getWidth() { return width; }
	@Override
	public synchronized int getHeight() { return height; }
}
