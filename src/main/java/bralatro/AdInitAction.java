/*
 * Coroutine body that starts the Vivo ad SDK and reports the outcome through a ResultCallback. It
 * first checks the shared flag AdParamsFactory.initialized. If the flag is set, it reports
 * Completed at once. Otherwise it gives the SDK a config and an AdInitCallback, and that callback
 * sets the flag and reports the outcome later. Only that callback writes the flag, so two runs
 * started before the first init succeeds both call init.
 */
package bralatro;

import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;

import app.ads.api.InitResult;

import callbacks.ResultCallback;

/** Suspend block that initializes the Vivo ad SDK unless it is already initialized. */
public final class AdInitAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ResultCallback callback;

    public final String mediaId;
    public final Activity activity;

    public AdInitAction(ResultCallback callback, String mediaId, Activity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.mediaId = mediaId;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each coroutine start gets a new instance that carries the same callback, media id and
        // activity.
        return new AdInitAction(callback, mediaId, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AdInitAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(result);
        if (AdParamsFactory.initialized) {
            callback.invoke(InitResult.Completed.INSTANCE);
        } else {
            Activity activity = this.activity;
            VAdConfig build = new VAdConfig.Builder()
                    .setMediaId(mediaId)
                    .setCustomController(new AdPrivacyController(activity))
                    .build();
            // Passes the application rather than the activity to init. The activity itself goes
            // only to the privacy controller. Neither branch suspends, so the method returns Unit
            // straight away.
            VivoAdManager.getInstance().init(activity.getApplication(), build, new AdInitCallback(callback));
        }
        return kotlin.Unit.INSTANCE;
    }
}
