/*
 * Moshi-serialized video slot: accepted MIME types, protocol and api code arrays, size, screen
 * position and skip setting, with short @Json keys for width, height and position. It has no
 * setters; every value is fixed by the constructor.
 */
package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.List;

@Keep
public class Video {
    private int[] api;

    @Json(name = "h")
    private int height;
    private List<String> mimes;

    @Json(name = "pos")
    private int positionOnScreen;
    private int[] protocols;
    /**
     * Boxed Integer, so null is a valid value here, unlike the primitive size and position fields.
     */
    private Integer skip;

    @Json(name = "w")
    private int width;

    public Video(List<String> mimes, int[] protocols, int width, int height, int[] api, int positionOnScreen, Integer skip) {
        this.mimes = mimes;
        this.protocols = protocols;
        this.width = width;
        this.height = height;
        this.api = api;
        this.positionOnScreen = positionOnScreen;
        this.skip = skip;
    }

    public int[] getApi() {
        return this.api;
    }

    public int getHeight() {
        return this.height;
    }

    public List<String> getMimes() {
        return this.mimes;
    }

    public int getPositionOnScreen() {
        return this.positionOnScreen;
    }

    public int[] getProtocols() {
        return this.protocols;
    }

    public Integer getSkip() {
        return this.skip;
    }

    public int getWidth() {
        return this.width;
    }
}
