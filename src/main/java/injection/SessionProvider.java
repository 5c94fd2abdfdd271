/*
 * Dagger factory that looks up the AdManager for the held FragmentActivity and returns its medium
 * rectangle ad. It throws Dagger's not-null error if that ad is null. AppComponent wraps it in
 * MediumRectangleAdFactory for the cached sessionProvider.
 */
package injection;

import androidx.fragment.app.FragmentActivity;

import app.ads.manager.AdManager;
import app.ads.manager.AdManagers;

import com.ixtenix.felis.ads.mrec.MediumRectangle;

import Nd.s;

import dagger.internal.Preconditions;

public final class SessionProvider implements dagger.internal.Factory {
    public final dagger.internal.InstanceFactory activityHolder;

    public SessionProvider(dagger.internal.InstanceFactory activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public Object get() {
        FragmentActivity activity = (FragmentActivity) activityHolder.get();
        s.f(activity, "activity");

        MediumRectangle mediumRectangleAd = ((AdManager) AdManagers.from(activity)).mediumRectangle;
        Preconditions.checkNotNullFromProvides(mediumRectangleAd);
        return mediumRectangleAd;
    }
}
