package app.ads.component;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.loader.NavidadAdSdk;
import app.rewarded.RewardedAdSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import app.ads.api.AdProviderFactory;
import bralatro.VivoAdTypeFactory;
import bralatro.VivoNativeFactory;
import bralatro.VivoVideoFactory;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import di.AppConfigHolder;

/**
 * The activity's ad component: what ActivityComponentFactory's kind 1 reads to set up the ad
 * loader plugins, built from the app component, the activity and its lifecycle.
 */
public final class ActivityAdComponent {
    public final AppConfigHolder appConfigHolder;
    public final Lifecycle lifecycle;
    public final Provider activityProvider;
    /**
     * The ad loader plugins (app.ads.manager.AdLoader), which kind 1 hands the ad SDK: one for the
     * component, the rewarded ad's source, which the ad manager's rewarded ad goes through.
     */
    public final Provider pluginsProvider;
    /** The activity's ad SDK, one for the component: the Navidad inventory, run in the activity's scope. */
    public final Provider adSdkProvider;
    /**
     * The vivo ad providers' factories for the ad settings (AdManager.initialize hands them on):
     * interstitial, rewarded, splash, video and native, each run in the activity's scope. The banner's
     * factory needs the ad services, so the inventory registers it itself.
     */
    public final ArrayList<AdProviderFactory> adProviderProxyFactories;

    public ActivityAdComponent(AppConfigHolder appConfigHolder, FragmentActivity activity, Lifecycle lifecycle) {
        this.appConfigHolder = appConfigHolder;
        this.lifecycle = lifecycle;
        this.activityProvider = InstanceFactory.create(activity);
        Set plugins = Collections.singleton(new RewardedAdSource());
        this.pluginsProvider = () -> plugins;
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
        NavidadAdSdk adSdk = new NavidadAdSdk(scope);
        this.adSdkProvider = () -> adSdk;
        this.adProviderProxyFactories = new ArrayList<>(Arrays.asList(new VivoAdTypeFactory(scope, 0),
                new VivoAdTypeFactory(scope, 1), new VivoAdTypeFactory(scope, 2), new VivoVideoFactory(scope), new VivoNativeFactory(scope)));
    }
}
