package app.ads.tasks;

import android.app.Activity;

import app.ads.interstitial2.InterstitialAdapter;
import app.ads.interstitial2.ShowAdCoroutineKt;

import callbacks.AdCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The show steps that AdDisplayer.showInternal runs, as suspend functions without arguments;
 * kind picks the step. Kind 1 is the interstitial adapter's: showAd on the adapter's unit.
 */
public final class ShowTask implements Function1 {
    public final AdCallback callback;
    public final InterstitialAdapter adapter;
    public final Activity activity;
    public final int kind;

    public ShowTask(AdCallback callback, InterstitialAdapter adapter, Activity activity, int kind) {
        this.callback = callback;
        this.adapter = adapter;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object completion) {
        switch (this.kind) {
            case 1:
                return ShowAdCoroutineKt.showAd(this.adapter, this.adapter.adUnit, this.activity, this.callback, (Continuation) completion);
            default:
                return Unit.INSTANCE;
        }
    }
}
