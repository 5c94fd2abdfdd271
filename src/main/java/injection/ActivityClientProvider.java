/*
 * Dagger factory that returns the banner ad of the AdManager belonging to the activity in
 * activityHolder. It fails with Dagger's not-null error when that banner is null. AppComponent
 * wraps it in BannerAdFactory.
 */
package injection;

import androidx.fragment.app.FragmentActivity;

import app.ads.manager.AdManager;
import app.ads.manager.AdManagers;

import ads.banner2.BannerAd;

import Nd.s;

import dagger.internal.Preconditions;

public final class ActivityClientProvider implements dagger.internal.Factory {
    public final dagger.internal.InstanceFactory activityHolder;

    public ActivityClientProvider(dagger.internal.InstanceFactory activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public Object get() {
        FragmentActivity activity = (FragmentActivity) activityHolder.get();
        s.f(activity, "activity");

        BannerAd bannerAd = ((AdManager) AdManagers.from(activity)).banner;
        Preconditions.checkNotNullFromProvides(bannerAd);
        return bannerAd;
    }
}
