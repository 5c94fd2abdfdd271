/*
 * Coroutine body that asks the loader's ad SDK to load a native ad for the loader's activity, with
 * results going to the given AdUnitsListener. create() copies the loader and listener into a new
 * instance bound to the new continuation, and invoke() runs that copy's invokeSuspend with Unit
 * straight away.
 */
package app.ads.nativead;

import ads.banner2.AdUnitsListener;

import adsdk.AdSdk;

public final class NativeLoadAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ActivityLoader loader;
    public final AdUnitsListener listener;

    public NativeLoadAction(ActivityLoader activityLoader, AdUnitsListener adUnitsListener, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.loader = activityLoader;
        this.listener = adUnitsListener;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NativeLoadAction(this.loader, this.listener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NativeLoadAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D.h.L(obj);
        ActivityLoader activityLoader = this.loader;
        AdSdk adSdk = activityLoader.factory;
        // With no SDK on the loader the load is skipped and this action never calls the listener.
        if (adSdk != null) {
            adSdk.loadNative(activityLoader.activity, this.listener);
        }
        return kotlin.Unit.INSTANCE;
    }
}
