package app.ads.nativead;

import adsdk.AdSdk;

import java.util.Map;

/**
 * Suspend block that shows a native ad in the loader's activity, passing the helper and params map
 * to the SDK unchanged.
 */
public final class NativeShowAction extends Dd.i implements Md.e_2 {
    public final ActivityLoader loader;
    public final Dd.e_2 helper;
    public final Map params;

    public NativeShowAction(ActivityLoader activityLoader, Dd.e_2 multiRoleHelper, Map map, Bd.e_2 continuation) {
        super(2, continuation);
        this.loader = activityLoader;
        this.helper = multiRoleHelper;
        this.params = map;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 continuation) {
        Dd.e_2 multiRoleHelper = this.helper;
        Map map = this.params;
        // The same helper and map references go to every new instance, so changes to the map are
        // seen by later starts.
        return new NativeShowAction(this.loader, multiRoleHelper, map, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NativeShowAction) create((ae.J_2) obj, (Bd.e_2) obj2)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D.h.L(obj);
        ActivityLoader activityLoader = this.loader;
        AdSdk adSdk = activityLoader.factory;
        // A null SDK makes this a no-op that still completes normally.
        if (adSdk != null) {
            adSdk.showNative(activityLoader.activity, this.helper, this.params);
        }
        return vd.q_2.a;
    }
}
