/*
 * Stand-in for Tencent's ad SDK (mediation BaseRewardAd): the base a custom reward adapter extends,
 * with the calls the mediation makes on it. Nothing in the project extends it, so no ad comes
 * through it.
 */
package com.qq.e.mediation.interfaces;

import android.app.Activity;

public abstract class BaseRewardAd {
    public abstract void showAD();

    public abstract void showAD(Activity activity);
}
