/*
 * Carries a suspended ConfigApi.requestConfig call. invokeSuspend stores the resumed value, sets
 * the sign bit of label to mark a resume rather than a fresh call, and calls requestConfig again
 * with itself.
 */
package app.remoteconfig;

public final class ConfigApiContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public int label;
    public Object result;
    public final ConfigApi configApi;
	public ConfigApi api;
    
    public ConfigApiContinuation(ConfigApi configApi, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.configApi = configApi;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label = this.label | Integer.MIN_VALUE;
        return this.configApi.requestConfig(this);
    }
}
