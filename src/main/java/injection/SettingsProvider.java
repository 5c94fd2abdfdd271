/*
 * Dagger factory that returns the rewarded ad of the AdManager for the held activity. It has no
 * not-null check, so a null rewardedAd is passed on. AppComponent feeds it to FullscreenAdFactory.
 */
package injection;

import androidx.fragment.app.FragmentActivity;

import app.ads.manager.AdManager;
import app.ads.manager.AdManagers;

import Nd.s;

public final class SettingsProvider implements dagger.internal.Factory {
    public final dagger.internal.InstanceFactory activityHolder;

    public SettingsProvider(dagger.internal.InstanceFactory activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public Object get() {
        FragmentActivity activity = (FragmentActivity) activityHolder.get();
        s.f(activity, "activity");

        return ((AdManager) AdManagers.from(activity)).rewardedAd;
    }
}
