/*
 * Loads an interstitial promo from a JSON payload and reports the outcome to the mediation
 * callback reached through ProxyAdapter. loadAdSelector parses the first entry of the iC array
 * into an InterstitialRequest. It wraps that with a prepared RewardAdListener in an AdLoadRequest,
 * records it as activeRequest and runs a PromoRunnable on the background executor. When a response
 * arrives, handleResponse calls onAdClosed on the pending callback if ready is set; otherwise it
 * reports a load failure. Either way it clears showPending.
 */
package app.ads.interstitial;

import app.news.PromoCreativeLoader;
import app.news.PromoRunnable;
import app.news.RewardAdListener;

import promo.auto.AdHandlerProvider;

import app.http.MultiPurposeHelper;
import app.http.ProxyAdapter;

import adapters.AdapterProxyCallback;

import mediation.AdapterProxy;

import util.BackgroundExecutor;

import com.google.android.gms.internal.atv_ads_framework.s0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdSelectorLoader extends PromoCreativeLoader {
    public InterstitialRequest request;
    public String inventoryUnitId;
    public AdHandlerProvider adSelectorFactory;
    public long startTimeMillis;
    public boolean showPending;

    @Override
    public void applyConfig(JSONObject json, boolean fromCache) {
        JSONObject pcJson = json.optJSONObject("pc");

        if (pcJson != null) {
            inventoryUnitId = pcJson.optString("pIU");
        }
    }

    @Override
    public void handleResponse(s0 response) {
        // ready is read only after the superclass has handled the response.
        super.handleResponse(response);

        if (ready) {
            // The callback is reached only when ProxyAdapter.instance, the pending call and its
            // callback are all non-null; otherwise the ready path does nothing.
            if (ProxyAdapter.instance != null) {
                MultiPurposeHelper callProxy = ProxyAdapter.pendingCall;

                if (callProxy != null) {
                    AdapterProxyCallback adapterProxyCallback =
                            AdapterProxy.access$getAdapterProxyCallback$p((AdapterProxy) callProxy.value);

                    if (adapterProxyCallback != null) {
                        adapterProxyCallback.onAdClosed();
                    }
                }
            }
        } else {
            ProxyAdapter.notifyAdFailedToLoad();
        }

        // Cleared on both the ready and the failed path.
        showPending = false;
    }

    public static void loadAdSelector(AdSelectorLoader adSelectorLoader, String newPayload) {
        try {
            JSONObject json = new JSONObject(newPayload);
            // A missing iC array, a null parse result or a payload that is not JSON all end in
            // notifyAdFailedToLoad, with nothing scheduled.
            JSONArray assets = json.optJSONArray("iC");

            if (assets == null) {
                ProxyAdapter.notifyAdFailedToLoad();
                return;
            }

            JSONObject adSelectorJson = assets.optJSONObject(0);
            adSelectorLoader.request = (InterstitialRequest) adSelectorLoader.adSelectorFactory.parsePromo(adSelectorJson);

            if (adSelectorLoader.request == null) {
                ProxyAdapter.notifyAdFailedToLoad();
                return;
            }

            RewardAdListener adListener = new RewardAdListener();
            adListener.creative = adSelectorLoader.request;
            adListener.cache = adSelectorLoader.cache;
            adListener.creativesPath = adSelectorLoader.creativesPath;
            adListener.prepare();
            // The listener is prepared with the loader's cache and creativesPath first.
            // activeRequest is assigned inside the updateStatus call, so the same AdLoadRequest is
            // both reported and handed to the PromoRunnable.
            adSelectorLoader.updateStatus(adSelectorLoader.activeRequest = new AdLoadRequest(adSelectorLoader.request, adListener), false);
            BackgroundExecutor.executor.execute(new PromoRunnable(adSelectorLoader, adSelectorLoader.activeRequest, 0));
        } catch (JSONException e) {
            ProxyAdapter.notifyAdFailedToLoad();
        }
    }
}
