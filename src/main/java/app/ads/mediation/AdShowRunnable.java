/*
 * Shows a BaseInterstitialAd when run. Both constructors take the same two types, and their
 * argument order alone picks the mode: (activity, ad) sets action 0 for show, while (ad, activity)
 * sets action 1 for showFullScreenAD.
 */
package app.ads.mediation;

import android.app.Activity;

import com.qq.e.mediation.interfaces.BaseInterstitialAd;

public final class AdShowRunnable implements Runnable {
    public final Activity activity;
    public final int action;
    public final BaseInterstitialAd ad;

    public AdShowRunnable(Activity activity, BaseInterstitialAd ad) {
        this.action = 0;
        this.activity = activity;
        this.ad = ad;
    }

    public AdShowRunnable(BaseInterstitialAd ad, Activity activity) {
        this.action = 1;
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // A null activity falls back to the no-argument show(); the full-screen branch
                // passes the activity as it is, even when it is null.
                if (this.activity != null) {
                    this.ad.show(this.activity);
                } else {
                    this.ad.show();
                }
                return;
            default:
                this.ad.showFullScreenAD(this.activity);
                return;
        }
    }
}
