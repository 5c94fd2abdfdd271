/*
 * Moshi-serialized description of a banner slot: width, height, screen position, allowed formats
 * and api values, with short JSON keys set through @Json. The only logic is in the constructor,
 * which fills the blocked attribute list with a fixed set of codes when isMobileFoxEnabled is
 * true.
 */
package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.Arrays;
import java.util.List;

@Keep
public class Banner {
    private int[] api;

    @Json(name = "battr")
    private List<Integer> blockedCreativeAttributes = null;

    @Json(name = "h")
    private int height;

    @Json(name = "pos")
    private int positionOnScreen;
    private List<BannerFormat> format;

    @Json(name = "w")
    private int width;

    public Banner(List<BannerFormat> format, int width, int height, int[] api, int positionOnScreen, boolean isMobileFoxEnabled) {
        this.format = format;
        this.api = api;
        this.width = width;
        this.height = height;
        this.positionOnScreen = positionOnScreen;
        if (isMobileFoxEnabled) {
            this.blockedCreativeAttributes = Arrays.asList(1, 2, 6, 7, 15);
        }
    }

    public int[] getApi() {
        return this.api;
    }

    public List<Integer> getBlockedCreativeAttributes() {
        return this.blockedCreativeAttributes;
    }

    public List<BannerFormat> getFormat() {
        return this.format;
    }

    public int getHeight() {
        return this.height;
    }

    public int getPositionOnScreen() {
        return this.positionOnScreen;
    }

    public int getWidth() {
        return this.width;
    }

    public void setBlockedCreativeAttributes(List<Integer> blockedCreativeAttributes) {
        this.blockedCreativeAttributes = blockedCreativeAttributes;
    }
}
