/*
 * Coroutine body that builds splash ad parameters for one placement and creates a Vivo splash ad
 * bound to the activity and the listener. It then starts the load and returns the ad object as the
 * coroutine result. The body does not suspend. Load progress and failures arrive on the
 * VivoSplashAdListener, not through the return value.
 */
package bralatro;

import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

/** Suspend block that builds and loads a Vivo splash ad matching the activity's orientation. */
public final class SplashAdLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Activity activity;
    public final VivoPlacementData request;
    public final VivoSplashAdListener listener;

    public SplashAdLoader(Activity activity, VivoPlacementData vivoPlacementData, VivoSplashAdListener vivoSplashAdListener, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.request = vivoPlacementData;
        this.listener = vivoSplashAdListener;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies the activity, placement data and listener into a new instance for each start.
        return new SplashAdLoader(this.activity, this.request, this.listener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SplashAdLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(result);
        Activity activity = this.activity;
        // Orientation follows the current resource configuration. Android reports 1 for portrait,
        // which is passed on as 1. Landscape (2) and undefined (0) are both passed as 2.
        AdParams requestParams = new AdParams.Builder(this.request.getPlacement())
                .setSplashOrientation(activity.getResources().getConfiguration().orientation != 1 ? 2 : 1)
                .build();
        UnifiedVivoSplashAd unifiedVivoSplashAd = new UnifiedVivoSplashAd(activity, this.listener, requestParams);
        unifiedVivoSplashAd.loadAd();
        // Returned so the caller holds a reference to the ad whose load has just started.
        return unifiedVivoSplashAd;
    }
}
