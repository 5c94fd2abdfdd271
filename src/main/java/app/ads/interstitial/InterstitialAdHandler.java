/*
 * Tracks interstitial promos under the id interstitial. After the superclass records a click, it
 * forwards the click to the mediation callback held in ProxyAdapter.pendingCall. If the pending
 * call or its callback is null, only the superclass handling runs.
 */
package app.ads.interstitial;

import app.news.ButtonHelper;
import app.news.PromoTracker;

import app.http.MultiPurposeHelper;
import app.http.ProxyAdapter;

import adapters.AdapterProxyCallback;

import mediation.AdapterProxy;

import com.google.android.gms.internal.atv_ads_framework.s0;

public final class InterstitialAdHandler extends PromoTracker {

    @Override
    public String getPromoId() {
        return "interstitial";
    }

    @Override
    public void reportClick(s0 request, ButtonHelper buttonHelper, boolean autoClick) {
        super.reportClick(request, buttonHelper, autoClick);

        MultiPurposeHelper callProxy = ProxyAdapter.pendingCall;

        if (callProxy != null) {
            AdapterProxyCallback adapterProxyCallback =
                    AdapterProxy.access$getAdapterProxyCallback$p((AdapterProxy) callProxy.value);

            if (adapterProxyCallback != null) {
                adapterProxyCallback.onAdClicked();
            }
        }
    }
}
