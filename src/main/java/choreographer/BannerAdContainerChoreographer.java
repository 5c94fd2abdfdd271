package choreographer;

import ad.display.BaseAdUnit;

import adlayout.AdPresenter;
import adlayout.BannerContainerView;

import app.adprovider.AdAdapter;
import app.adprovider.ProviderConfig;
import app.ads.loader.AppServices;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The adjustable banner's presenter, which its ad container shows and hides the banner through;
 * BannerAdContainerChoreographerSource makes it with the app services.
 */
public class BannerAdContainerChoreographer extends AdPresenter {
    public final AppServices appServices;

    public BannerAdContainerChoreographer(AppServices appServices) {
        this.appServices = appServices;
    }

    @Override
    public final void attachTo(ViewGroup viewGroup, Activity activity) {
        // The overlay view is made for the activity that shows it; showAd adds it to the group.
        if (this.container == null || this.container.getActivity() != activity) {
            this.container = new BannerContainerView(activity);
        }
        this.parentView = viewGroup;
    }

    @Override
    public final View getProviderAdView(AdAdapter adAdapter, ProviderConfig config) {
        // The container's units are BaseAdUnits, each of which makes its own ad view.
        return ((BaseAdUnit) adAdapter).getAdView();
    }
}
