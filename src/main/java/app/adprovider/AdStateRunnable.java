package app.adprovider;

import ads.fullpage.BaseFullpageAd;

/**
 * A provider's state change posted to the main thread; kind 0 is notifyClosed's, with the ready
 * value and the force flag it was given: a full-page ad's close reaches the manager it was shown
 * for, after its reward when ready is true (a rewarded ad watched to its end). A banner's holder
 * takes its view away itself.
 */
public final class AdStateRunnable implements Runnable {
    public final AdProvider provider;
    public final int kind;
    public final Boolean ready;
    public final boolean force;

    public AdStateRunnable(AdProvider provider, int kind, Boolean ready, boolean force) {
        this.provider = provider;
        this.kind = kind;
        this.ready = ready;
        this.force = force;
    }

    @Override
    public final void run() {
        if (provider instanceof BaseFullpageAd) {
            BaseFullpageAd ad = (BaseFullpageAd) provider;
            if (Boolean.TRUE.equals(ready)) {
                ad.rewardEarned();
            }
            ad.hidden();
        }
    }
}
