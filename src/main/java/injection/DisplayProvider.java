/*
 * Dagger factory that returns the interstitial ad of the AdManager for the held activity. Unlike
 * the banner and MREC providers, it has no not-null check, so a null interstitialAd passes
 * through.
 */
package injection;

import androidx.fragment.app.FragmentActivity;

import app.ads.manager.AdManager;
import app.ads.manager.AdManagers;

import Nd.s;

public final class DisplayProvider implements dagger.internal.Factory {
    public final dagger.internal.InstanceFactory activityHolder;

    public DisplayProvider(dagger.internal.InstanceFactory activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public Object get() {
        FragmentActivity activity = (FragmentActivity) activityHolder.get();
        s.f(activity, "activity");

        return ((AdManager) AdManagers.from(activity)).interstitialAd;
    }
}
