/*
 * Coroutine body that asks the loader's ad SDK to show a native ad in the loader's activity,
 * passing the helper and the parameter map through unchanged. create() gives each continuation its
 * own instance holding the same three references, and invoke() creates and runs it at once.
 */
package app.ads.nativead;

import adsdk.AdSdk;

import java.util.Map;

public final class NativeShowAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ActivityLoader loader;
    public final Dd.e_2 helper;
    public final Map params;

    public NativeShowAction(ActivityLoader activityLoader, Dd.e_2 multiRoleHelper, Map map, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.loader = activityLoader;
        this.helper = multiRoleHelper;
        this.params = map;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        Dd.e_2 multiRoleHelper = this.helper;
        Map map = this.params;
        return new NativeShowAction(this.loader, multiRoleHelper, map, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NativeShowAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D.h.L(obj);
        ActivityLoader activityLoader = this.loader;
        AdSdk adSdk = activityLoader.factory;
        // A null SDK skips the show, yet the method still returns Unit, so a caller cannot tell a
        // skipped show from a completed one.
        if (adSdk != null) {
            adSdk.showNative(activityLoader.activity, this.helper, this.params);
        }
        return kotlin.Unit.INSTANCE;
    }
}
