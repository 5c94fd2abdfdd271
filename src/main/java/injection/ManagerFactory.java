package injection;

import com.google.android.gms.internal.atv_ads_framework.SwitchingProvider;

/**
 * The permission component's factory of permission requesters: the switching provider carries
 * the permission store's provider and the analytics logger's, which each requester is built with
 * beside its own dialog controller and scope.
 */
public final class ManagerFactory {
    public final SwitchingProvider delegateFactory;

    public ManagerFactory(SwitchingProvider delegateFactory) {
        this.delegateFactory = delegateFactory;
    }
}
