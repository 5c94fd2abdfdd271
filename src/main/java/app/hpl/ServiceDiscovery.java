/*
 * Picks the app base URL for the current region. A chosen URL is kept in shared preferences under
 * the key "ServiceDiscovery.appBaseUrl". getAppBaseUrl returns that stored value, or the region's
 * first default when nothing is stored. getAppBaseUrls combines the URLs from a receipt with the
 * region's default list. Preferences come through a dagger.Lazy, so they are fetched only when a
 * method first needs them.
 */
package app.hpl;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.ReceiptResponse;
import app.coroutines.RegionCheckKt;
import app.state.ApplicationState;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import xd.y_2;

public final class ServiceDiscovery {

    public final Context context;

    public final ApplicationState applicationState;

    public final dagger.Lazy prefs;

    public ServiceDiscovery(Context context, ApplicationState applicationState, dagger.Lazy prefs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(applicationState, "applicationState");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.context = context;
        this.applicationState = applicationState;
        this.prefs = prefs;
    }

    /**
     * Stores the chosen URL with apply. apply updates the in-memory map at once and writes to disk
     * in the background, so a getAppBaseUrl call made right after already returns the new URL.
     */
    public static final void _access$onAppBaseUrlSelected(ServiceDiscovery serviceDiscovery, String appBaseUrl) {
        Object preferences = serviceDiscovery.prefs.get();
        Intrinsics.checkNotNullExpressionValue(preferences, "get(...)");
        SharedPreferences.Editor editor = ((SharedPreferences) preferences).edit();
        editor.putString("ServiceDiscovery.appBaseUrl", appBaseUrl);
        editor.apply();
    }

    public final String getAppBaseUrl() {
        String string = ((SharedPreferences) this.prefs.get()).getString("ServiceDiscovery.appBaseUrl", (String) null);
        if (string != null) {
            return string;
        }
        // When no URL is stored, China-region contexts get the first China entry and all others
        // get the first global entry. Both lists in AasHosts have at least one element, so get(0)
        // cannot go out of range.
        return RegionCheckKt.isChinaGeneral(this.context) ? (String) AasHosts.APP_BASE_URLS_CHINA.get(0) : (String) AasHosts.APP_BASE_URLS.get(0);
    }

    public final List getAppBaseUrls(ReceiptResponse receiptResponse) {
        List list;
        // A null receipt, or a receipt whose baseUrls is null, is turned into EmptyList below. The
        // region defaults are therefore still passed to the helper calls.
        if (receiptResponse != null) {
            list = receiptResponse.baseUrls;
        } else {
            list = null;
        }
        List defaultUrls = RegionCheckKt.isChinaGeneral(this.context) ? AasHosts.APP_BASE_URLS_CHINA : AasHosts.APP_BASE_URLS;
        // The receipt URLs come first and the region defaults second, and both are handed to the
        // helper chain that builds the returned list.
        return y_2.i2(y_2.l2(y_2.Y1((Collection) (list == null ? EmptyList.INSTANCE : list), (Iterable) defaultUrls)));
    }
}
