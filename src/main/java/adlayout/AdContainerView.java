/*
 * Lays out an ad view with two alternative label slots inside a RelativeLayout that starts hidden.
 * The constructor inflates a layout resource into itself, looks up the ad slot and both label
 * slots, and sizes each from the subclass's getAdSize and getAdLabelSize, converting dp to pixels.
 * Both label slots get the same size. Subclasses fill the slots through configureAd and
 * configureAdLabel, which AdPresenter calls. AdLayoutUtils decides which label slot shows and sets
 * isCollapsed.
 */
package adlayout;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;

import app.adprovider.AdAdapter;
import app.ads.loader.AppServices;

public abstract class AdContainerView extends RelativeLayout {
    public final FrameLayout labelContainer;
    public final FrameLayout closeContainer;
    public final RelativeLayout adContainer;

    /**
     * True while labelContainer is the label slot in use; AdLayoutUtils sets it false when the
     * parent is tied to the bottom and closeContainer is used instead.
     */
    public boolean isCollapsed;
    /**
     * The adapter now shown; AdPresenter.showAd stores it here and resets the previous one when a
     * different adapter arrives.
     */
    public AdAdapter adData;
    public AppServices adHolder;

    public AdContainerView(Activity activity) {
        super(activity);
        this.isCollapsed = true;
        View.inflate(activity, 2131624184, this);
        // Stays GONE until AdPresenter.showAd makes it visible, which is also when the on-screen
        // event is logged.
        setVisibility(View.GONE);


        adContainer = (RelativeLayout) findViewById(2131428158);

        // Label container used when the ad is not anchored to the bottom.
        labelContainer = (FrameLayout) findViewById(2131428160);


        // Label container used when the ad is anchored to the bottom.
        closeContainer = (FrameLayout) findViewById(2131428162);

        // The size getters run inside this superclass constructor, before any subclass field
        // initializers, so their results must not depend on subclass fields.
        applyLayoutSize(adContainer, getAdSize());
        applyLayoutSize(labelContainer, getAdLabelSize());
        applyLayoutSize(closeContainer, getAdLabelSize());
    }

    public abstract Pair<Integer, Integer> getAdSize();

    public abstract Pair<Integer, Integer> getAdLabelSize();

    public abstract void configureAd(AdAdapter adAdapter, RelativeLayout relativeLayout);

    public abstract void configureAdLabel(AdAdapter adAdapter, FrameLayout frameLayout);

    /**
     * Each slot must sit in a ConstraintLayout, because its layout params are cast to
     * ConstraintLayout.LayoutParams and other params throw ClassCastException. With density 2.0,
     * (320, 50) becomes 640 by 100 pixels, and (-1, 50) becomes match_parent by 100.
     */
    public final void applyLayoutSize(View view, Pair<Integer, Integer> pair) {
        Pair<Integer, Integer> fixed = new Pair<Integer, Integer>(
                resolveDimension(pair.first),
                resolveDimension(pair.second)
        );

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = fixed.first;
        layoutParams.height = fixed.second;
        view.setLayoutParams(layoutParams);
    }

    public final Integer resolveDimension(Integer input) {
        // Scale dp values to pixels; match_parent (-1) and wrap_content (-2) are left as they are
        if (input != -1 && input != -2) {
            float scale = getContext().getResources().getDisplayMetrics().density;
            // The cast truncates: 33 dp at density 1.5 gives 49.5, which is stored as 49.
            input = (int) (input * scale);
        }
        return input;
    }

    /**
     * The cast holds because the constructor hands an Activity to the View as its context.
     */
    public Activity getActivity() {
        return (Activity) getContext();
    }
}
