package adlayout;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.util.Pair;

import app.adprovider.AdAdapter;

/**
 * The banner's overlay, which BannerAdContainerChoreographer attaches: the ad fills the width at
 * its own height. The banner carries no label or close button, so those containers stay empty.
 */
public final class BannerContainerView extends AdContainerView {

    public BannerContainerView(Activity activity) {
        super(activity);
    }

    @Override
    public Pair<Integer, Integer> getAdSize() {
        return new Pair<>(-1, -2);
    }

    @Override
    public Pair<Integer, Integer> getAdLabelSize() {
        return new Pair<>(-2, -2);
    }

    @Override
    public void configureAd(AdAdapter adAdapter, RelativeLayout relativeLayout) {
        // The ad view keeps the layout its network gave it.
    }

    @Override
    public void configureAdLabel(AdAdapter adAdapter, FrameLayout frameLayout) {
        // No label.
    }
}
