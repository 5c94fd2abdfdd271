/*
 * Places an ad provider's view into an AdContainerView, attaches the container under parentView,
 * and shows or hides it, logging a lifecycle event on each visibility change. showAd swaps in the
 * adapter's view, configures the ad and both label slots, and reparents the container if needed.
 * It then lets AdLayoutUtils pick the label slot and makes the container visible. hideAd logs and
 * hides it. Subclasses supply the provider view and attachTo. container and parentView must be set
 * before showAd, which reads both without null checks.
 */
package adlayout;

import app.adprovider.AdAdapter;
import app.adprovider.AdProvider;
import app.adprovider.ProviderConfig;

import app.ads.events.AdLifecycleEvent;
import app.ads.loader.AppServices;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;

import com.ixtenix.inventory.api.core.AdUnits;

public abstract class AdPresenter {
    public AdContainerView container;
    public ViewGroup parentView;

    /**
     * Passed to AdLayoutUtils as z; when true, neither label slot is made visible.
     */
    public boolean hidden = false;

    public abstract void attachTo(ViewGroup viewGroup, Activity activity);

    public final void showAd(AdAdapter adAdapter, AppServices appServices, AdUnits adUnits, ProviderConfig config) {
        if (adAdapter != null) {
            View adView = getProviderAdView(adAdapter, config);
            // A provider with no view ends the whole call, so the container is neither moved nor
            // shown and nothing is logged.
            if (adView == null) {
                return;
            }
            ViewParent parent2 = adView.getParent();
            // A view can have only one parent, so it is detached from wherever the provider left
            // it; without this, the addView below would throw.
            if (parent2 instanceof ViewManager) {
                ((ViewManager) parent2).removeView(adView);
            }

            AdContainerView adContainerView = container;

            AdAdapter adAdapter2 = adContainerView.adData;
            if (adAdapter2 != null) {
                // Only a different previous adapter is reset, so re-showing the same one keeps it
                // intact. Any stored adapter must be an AdProvider, or the cast throws.
                if (adAdapter2 != adAdapter) {
                    ((AdProvider) adAdapter2).reset();
                }
            }
            adContainerView.adContainer.removeAllViews();
            adContainerView.adContainer.addView(adView);

            adContainerView.configureAd(adAdapter, adContainerView.adContainer);
            adContainerView.configureAdLabel(adAdapter, adContainerView.labelContainer);
            adContainerView.configureAdLabel(adAdapter, adContainerView.closeContainer);
            adContainerView.adData = adAdapter;
        }
        View view = container;
        // Reparents the container only when it is not already a child of parentView, so repeated
        // calls do not re-add it.
        if (!parentView.equals(view.getParent())) {
            ViewParent parent3 = view.getParent();
            if (parent3 instanceof ViewManager) {
                ((ViewManager) parent3).removeView(view);
            }

            parentView.addView(view);
        }

        if (parentView.getParent() != null && (parentView.getParent() instanceof ViewGroup)) {
            AdLayoutUtils.updateVisibility((ViewGroup) parentView.getParent(), container, hidden);
        }

        // Checked before the visibility change below, so ad-on-screen is logged once per
        // transition from GONE, not on every call while the container is visible.
        if (view.getVisibility() == View.GONE) {
            AdLifecycleEvent adLifecycleEvent = new AdLifecycleEvent(
                    "ad-on-screen",
                    "navidad-debug",
                    adUnits.getId(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true
            );
            appServices.eventLogger.log(adLifecycleEvent);
        }

        AdContainerView adContainerView2 = container;
        adContainerView2.setVisibility(View.VISIBLE);

        // Runs even when showAd got a null adapter, so such a call re-shows and refreshes the ad
        // stored by an earlier call.
        AdAdapter adAdapter3 = adContainerView2.adData;
        if (adAdapter3 != null) {
            adContainerView2.configureAd(adAdapter3, adContainerView2.adContainer);
            adContainerView2.configureAdLabel(adContainerView2.adData, adContainerView2.labelContainer);
            adContainerView2.configureAdLabel(adContainerView2.adData, adContainerView2.closeContainer);
        }

        adContainerView2.invalidate();
    }

    public final void hideAd(AppServices appServices, AdUnits adUnits) {
        AdContainerView adContainerView = container;
        if (adContainerView == null) {
            return;
        }
        // Mirrors showAd: ad-off-screen is logged only when the container was visible, so repeated
        // hides log it once.
        if (adContainerView.getVisibility() == View.VISIBLE) {
            appServices.eventLogger.log(new AdLifecycleEvent("ad-off-screen", "navidad-debug", adUnits.getId(), null, null, null, null, null, null, true));
        }
        adContainerView.setVisibility(View.GONE);
    }

    public abstract View getProviderAdView(AdAdapter adAdapter, ProviderConfig config);

}
