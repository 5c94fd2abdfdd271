/*
 * Holds one banner size as two ints set once by the constructor. Moshi writes them under the short
 * keys w and h, and @Keep spares the class from shrinking.
 */
package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

/**
 * One allowed banner size of an impression ("format" entry).
 */
@Keep
public class BannerFormat {
    @Json(name = "w")
    private int width;

    @Json(name = "h")
    private int height;

    public BannerFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }
}
