package bralatro;

import ae.J_2;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;

import app.ads.api.AlreadyInitialized;

import callbacks.ResultCallback;

/** Suspend block that initializes the Vivo ad SDK unless it is already initialized. */
public final class AdInitAction extends Dd.i implements Md.e_2 {

    public final ResultCallback callback;

    public final String mediaId;
    public final Activity activity;

    public AdInitAction(ResultCallback callback, String mediaId, Activity activity, Bd.e_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.mediaId = mediaId;
        this.activity = activity;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 continuation) {
        return new AdInitAction(callback, mediaId, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AdInitAction) create((J_2) obj, (Bd.e_2) continuation)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Cd.a_2 suspended = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(result);
        // True only after AdInitCallback saw success. After a failure it is false again and init
        // is retried.
        if (AdParamsFactory.initialized) {
            callback.invoke(AlreadyInitialized.INSTANCE);
        } else {
            Activity activity = this.activity;
            VAdConfig build = new VAdConfig.Builder()
                    .setMediaId(mediaId)
                    .setCustomController(new AdPrivacyController(activity))
                    .build();
            // The SDK gets the application context, while the privacy controller keeps the
            // activity passed in.
            VivoAdManager.getInstance().init(activity.getApplication(), build, new AdInitCallback(callback));
        }
        // Returns without suspending. The outcome reaches the caller only through the callback,
        // not through this return value.
        return vd.q_2.a;
    }
}
