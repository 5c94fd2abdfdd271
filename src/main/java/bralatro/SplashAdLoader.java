package bralatro;

import ae.J_2;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

/** Suspend block that builds and loads a Vivo splash ad matching the activity's orientation. */
public final class SplashAdLoader extends Dd.i implements Md.e_2 {

    public final Activity activity;
    public final VivoPlacementData request;
    public final VivoSplashAdListener listener;

    public SplashAdLoader(Activity activity, VivoPlacementData vivoPlacementData, VivoSplashAdListener vivoSplashAdListener, Bd.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.request = vivoPlacementData;
        this.listener = vivoSplashAdListener;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 continuation) {
        return new SplashAdLoader(this.activity, this.request, this.listener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SplashAdLoader) create((J_2) obj, (Bd.e_2) continuation)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Cd.a_2 suspended = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(result);
        Activity activity = this.activity;
        // Only ORIENTATION_PORTRAIT (1) stays 1. Landscape (2), undefined (0) and any other value
        // all become 2.
        AdParams requestParams = new AdParams.Builder(this.request.placement)
                .setSplashOrientation(activity.getResources().getConfiguration().orientation != 1 ? 2 : 1)
                .build();
        UnifiedVivoSplashAd unifiedVivoSplashAd = new UnifiedVivoSplashAd(activity, this.listener, requestParams);
        // Loading starts here and reports through the listener. This block does not wait for it.
        unifiedVivoSplashAd.loadAd();
        // The ad itself is the block's result, so the caller gets the instance that is loading.
        return unifiedVivoSplashAd;
    }
}
