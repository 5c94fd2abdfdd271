/*
 * Stand-in for Tencent's ad SDK (mediation BaseInterstitialAd): the base a custom interstitial
 * adapter extends, with the calls the mediation makes on it. Nothing in the project extends it, so
 * no ad comes through it.
 */
package com.qq.e.mediation.interfaces;

import android.app.Activity;

public abstract class BaseInterstitialAd {
    public abstract void loadAd();

    public abstract void loadFullScreenAD();

    public abstract void show();

    public abstract void show(Activity activity);

    public abstract void showFullScreenAD(Activity activity);
}
