package app.rewarded;

import java.util.ArrayList;

import app.ads.config.ConsentListener;

/**
 * The rewarded unit's consent listener, added to the consent manager by DispatchRunnable's kind 17.
 */
public final class RewardedCallback implements ConsentListener {
    public final RewardedHolder holder;

    public RewardedCallback(RewardedHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onConsentChanged(ArrayList list) {
        // No file shows what the rewarded unit does on a consent change.
    }

    @Override
    public void onConsentError() {
        // No file shows what the rewarded unit does on a consent error.
    }

    @Override
    public void onConsentReady() {
        // No file shows what the rewarded unit does once consent is ready.
    }
}
