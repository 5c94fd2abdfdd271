package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One impression ("imp") of an RTB request: a banner and/or a video slot. Null fields are left out
 * of the JSON.
 */
@Keep
public class Impression {
    private String id;
    private Banner banner;
    private Video video;

    @Json(name = "tagid")
    private String tagId;

    @Json(name = "instl")
    private int interstitial;

    @Json(name = "bidfloor")
    private Double bidFloor;

    @Json(name = "ext")
    private Map<String, Object> extensionMap;

    public Impression(String id, Banner banner, Video video, String tagId, int interstitial, Double bidFloor, Map<String, Object> extensionMap) {
        this.id = id;
        this.banner = banner;
        this.video = video;
        this.tagId = tagId;
        this.interstitial = interstitial;
        this.bidFloor = bidFloor;
        this.extensionMap = extensionMap;
    }

    /**
     * Joins two extension maps into a new one; on a shared key the second map's value wins.
     */
    public static Map<String, Object> combineMaps(Map<String, Object> first, Map<String, Object> second) {
        LinkedHashMap<String, Object> combined = new LinkedHashMap<>(first);
        combined.putAll(second);
        return combined;
    }

    /**
     * The impression's click events (ProviderFactory kind 27). No file shows what they are, so
     * there are none.
     */
    public static Object clickEvents(Impression impression) {
        return null;
    }

    public Banner getBanner() {
        return this.banner;
    }

    public Double getBidFloor() {
        return this.bidFloor;
    }

    public Map<String, Object> getExtensionMap() {
        return this.extensionMap;
    }

    public void setExtensionMap(Map<String, Object> extensionMap) {
        this.extensionMap = extensionMap;
    }

    public String getId() {
        return this.id;
    }

    public int getInterstitial() {
        return this.interstitial;
    }

    public String getTagId() {
        return this.tagId;
    }

    public Video getVideo() {
        return this.video;
    }
}
