package bralatro;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.unified.base.VivoAdError;

import app.ads.api.InitResult;

import callbacks.ResultCallback;

/** Records the Vivo SDK init state and forwards the outcome to a result callback. */
public final class AdInitCallback implements VInitCallback {

    public final ResultCallback callback;

    public AdInitCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void suceess() {
        // Set before the callback runs, so a new AdInitAction started from inside the callback
        // reports Completed.
        AdParamsFactory.initialized = true;
        callback.invoke(InitResult.Completed.INSTANCE);
    }

    @Override
    public final void failed(VivoAdError vivoAdError) {
        // Cleared on failure so the next AdInitAction tries init again.
        AdParamsFactory.initialized = false;
        callback.invoke(new InitResult.Failed(String.valueOf(vivoAdError.getCode()), vivoAdError.getMsg()));
    }
}
