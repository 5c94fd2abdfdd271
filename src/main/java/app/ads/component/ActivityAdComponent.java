package app.ads.component;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.Collections;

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
    /** The ad loader plugins (app.ads.manager.LoadAdWorker); no file shows which there are. */
    public final Provider pluginsProvider;
    /** The activity's ad SDK; no file shows one, and its users do nothing without it. */
    public final Provider adSdkProvider;

    public ActivityAdComponent(AppConfigHolder appConfigHolder, FragmentActivity activity, Lifecycle lifecycle) {
        this.appConfigHolder = appConfigHolder;
        this.lifecycle = lifecycle;
        this.activityProvider = InstanceFactory.create(activity);
        this.pluginsProvider = () -> Collections.emptySet();
        this.adSdkProvider = () -> null;
    }
}
