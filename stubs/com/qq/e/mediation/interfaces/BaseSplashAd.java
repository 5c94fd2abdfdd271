/*
 * Stand-in for Tencent's ad SDK (mediation BaseSplashAd): the base a custom splash adapter extends,
 * with the call the mediation makes on it. Nothing in the project extends it, so no ad comes
 * through it.
 */
package com.qq.e.mediation.interfaces;

import android.view.ViewGroup;

public abstract class BaseSplashAd {
    public abstract void showAd(ViewGroup container);
}
