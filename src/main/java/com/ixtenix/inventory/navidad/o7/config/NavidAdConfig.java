/*
 * Serializable ad configuration holding the ad units, the refresh and retry intervals in seconds
 * and the event tracking ids. Instances come from the public constructor that takes a
 * DefaultConstructorMarker and forwards to the private one. builder() hands out a
 * NavidAdConfigBuilder preset with a 3600-second refresh, a 60-second retry and an empty
 * tracking-id list. The millisecond getters derive their values from the second fields.
 */
package com.ixtenix.inventory.navidad.o7.config;

import adconfig.AdUnit;
import adconfig.NavidAdConfigBuilder;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public class NavidAdConfig implements Serializable {

    public List<AdUnit> adUnits;
    public Long refreshIntervalSeconds;
    public Long retryIntervalSeconds;
    public List<String> eventTrackingEids;

    // Lets the builder reach the private constructor
    public NavidAdConfig(List<AdUnit> adUnits, Long refreshIntervalSeconds, Long retryIntervalSeconds, List<String> eventTrackingEids, DefaultConstructorMarker marker) {
        this(adUnits, refreshIntervalSeconds, retryIntervalSeconds, eventTrackingEids);
    }

    public static NavidAdConfigBuilder builder() {
        NavidAdConfigBuilder builder = new NavidAdConfigBuilder();
        builder.refreshIntervalSeconds = 3600L;
        builder.retryIntervalSeconds = 60L;
        builder.eventTrackingEids = new ArrayList<>();
        return builder;
    }

    public List<AdUnit> getAdUnits() {
        return adUnits;
    }

    public List<String> getEventTrackingEids() {
        return eventTrackingEids;
    }

    /**
     * Multiplies by 1000, so the default 3600 gives 3,600,000; a null field throws
     * NullPointerException on unboxing.
     */
    public Long getRefreshIntervalMilliseconds() {
        return refreshIntervalSeconds * 1000;
    }

    public Long getRefreshIntervalSeconds() {
        return refreshIntervalSeconds;
    }

    /**
     * Same conversion: the default 60 gives 60,000.
     */
    public Long getRetryIntervalMilliseconds() {
        return retryIntervalSeconds * 1000;
    }

    public Long getRetryIntervalSeconds() {
        return retryIntervalSeconds;
    }

    private NavidAdConfig(List<AdUnit> adUnits, Long refreshIntervalSeconds, Long retryIntervalSeconds, List<String> eventTrackingEids) {
        this.adUnits = adUnits;
        this.refreshIntervalSeconds = refreshIntervalSeconds;
        this.retryIntervalSeconds = retryIntervalSeconds;
        this.eventTrackingEids = eventTrackingEids;
    }

}
