package injection;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.analytics.AnalyticsLogger;
import dagger.internal.Provider;
import app.permission.PermissionRepository;
import app.permission.PermissionRequester;
import app.permission.PermissionStateHolder;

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

    /**
     * The requester of one activity: its state holder and lifecycle scope, with the component's
     * permission store and analytics logger.
     */
    public PermissionRequester create(PermissionStateHolder holder, LifecycleCoroutineScope scope) {
        PermissionRepository repository = (PermissionRepository) ((Provider) delegateFactory.first).get();
        AnalyticsLogger analytics = (AnalyticsLogger) ((Provider) delegateFactory.second).get();
        return new PermissionRequester(holder, repository, analytics, scope);
    }
}
