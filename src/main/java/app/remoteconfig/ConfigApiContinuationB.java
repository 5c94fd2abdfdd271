/*
 * Carries a suspended ConfigApi.fetchConfig call. invokeSuspend stores the resumed value, sets the
 * sign bit of label to mark a resume rather than a fresh call, and calls fetchConfig again with
 * itself.
 */
package app.remoteconfig;

public final class ConfigApiContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public int label;
	public ConfigApi api;
    public Object result;
    public final ConfigApi configApi;
    
    public ConfigApiContinuationB(ConfigApi configApi, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.configApi = configApi;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label = this.label | Integer.MIN_VALUE;
        return this.configApi.fetchConfig(this);
    }
}
