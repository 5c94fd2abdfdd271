/*
 * Loads a BaseInterstitialAd when run: action 0 calls loadAd, and every other value, such as 1,
 * calls loadFullScreenAD.
 */
package app.ads.mediation;

import com.qq.e.mediation.interfaces.BaseInterstitialAd;

public final class AdLoadRunnable implements Runnable {

    public final int action;
    public final BaseInterstitialAd ad;

    public AdLoadRunnable(BaseInterstitialAd ad, int loadAd) {
        this.ad = ad;
        this.action = loadAd;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                this.ad.loadAd();
                return;
            default:
                this.ad.loadFullScreenAD();
                return;
        }
    }
}
