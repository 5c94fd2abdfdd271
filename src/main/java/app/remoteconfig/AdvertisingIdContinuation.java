/*
 * Carries a suspended call to ConfigStore's advertising-id step. invokeSuspend stores the resumed
 * value and sets the sign bit of label to mark a resume, not a fresh call. It then re-enters the
 * step through _access$addEncodedAdvertisingId, passing null and itself.
 */
package app.remoteconfig;

import java.util.HashMap;

public final class AdvertisingIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public int label;
    public HashMap ids;
    public Object result;
    public final ConfigStore manager;

    public AdvertisingIdContinuation(ConfigStore manager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label = this.label | Integer.MIN_VALUE;
        return ConfigStore._access$addEncodedAdvertisingId(this.manager, null, this);
    }
}
