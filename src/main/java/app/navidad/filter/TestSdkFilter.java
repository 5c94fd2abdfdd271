/*
 * Turns a per-adapter debug switch into a filter. It looks up a boolean in the "navidad_debug"
 * preferences under a key built from the lower-cased SDK name and ad network, defaulting to false.
 * The preferences object is fetched once when the filter is constructed, so
 * ControllerHolder.instance must already be set.
 */
package app.navidad.filter;

import Nd.s;

import android.content.SharedPreferences;

import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import ad.factory.AdServiceContainer;
import ad.factory.ControllerHolder;

import adfilter.AdapterFilterContext;

import java.util.Locale;

public final class TestSdkFilter implements AdapterFilter {
    public final SharedPreferences debugPreferences;

    public TestSdkFilter() {
        AdServiceContainer adServiceContainer = ControllerHolder.instance;
        if (adServiceContainer == null) {
            s.m("instance");
            // When s.m returns, throw null raises a NullPointerException, so construction always
            // fails without an instance.
            throw null;
        }
        this.debugPreferences = adServiceContainer.context.getSharedPreferences("navidad_debug", 0);
    }

    @Override
    public AdapterFilters getFilterType() {
        return AdapterFilters.TEST_SDK_FILTER;
    }

    @Override
    public boolean shouldFilter(AdapterFilterContext adapterFilterContext) {
        // A null context or null names become empty strings. sdkName "Foo" and network "Bar" give
        // key "o7debug_sdk_filter_mode_foo_bar", and a null sdkName gives
        // "o7debug_sdk_filter_mode__bar".
        String adNetworkLower = "";
        String sdkName;
        String sdkNameLower;
        if (adapterFilterContext != null && (sdkName = adapterFilterContext.sdkName) != null) {
            // Locale.ROOT keeps the lower-casing the same on every device locale, so keys written
            // elsewhere still match.
            sdkNameLower = sdkName.toLowerCase(Locale.ROOT);
            s.e(sdkNameLower, "toLowerCase(...)");
        } else {
            sdkNameLower = "";
        }
        if (adapterFilterContext != null) {
            String adNetwork = adapterFilterContext.adNetwork;
            if (adNetwork != null) {
                adNetworkLower = adNetwork.toLowerCase(Locale.ROOT);
                s.e(adNetworkLower, "toLowerCase(...)");
            }
        }
        return this.debugPreferences.getBoolean("o7debug_sdk_filter_mode_" + sdkNameLower + "_" + adNetworkLower, false);
    }

    @Override
    public String getReason() {
        return "test-sdk-verified";
    }
}
