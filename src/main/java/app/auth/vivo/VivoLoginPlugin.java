/*
 * Login plugin for the Vivo union SDK. initialize fills the analytics logger and config fields
 * inherited from LoginPlugin and creates a fresh VivoSession, and load casts its argument to
 * Context and forwards it to initialize. initVivo separately reports privacy consent to the SDK
 * and then sets vivoInitialized.
 */
package app.auth.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.vivo.unionsdk.open.VivoUnionSDK;

import app.analytics.AnalyticsLogger;
import components.ComponentRegistry;
import felis.di.ServiceLocator;
import login.LoginPlugin;
import Nd.s;

public final class VivoLoginPlugin extends LoginPlugin {
    public boolean vivoInitialized;
    public VivoSession vivoSession;

    /**
     * vivoInitialized becomes true only after onPrivacyAgreed returns without throwing.
     */
    public final void initVivo(Activity activity) {
        VivoUnionSDK.onPrivacyAgreed(activity);
        this.vivoInitialized = true;
    }

    @Override
    public final void initialize(Context context) {
        s.f(context, "arg");
        AnalyticsLogger logger = ServiceLocator.getSettingsStore();
        s.f(logger, "<set-?>");
        analyticsLogger = logger;
        config = ComponentRegistry.get().getConfig();
        ComponentRegistry.get();
        // Each initialize replaces the session, so a login deferred held by an earlier session is
        // no longer reachable from this plugin.
        this.vivoSession = new VivoSession();
    }

    @Override
    public final void onActivityResult(FriendsBaseActivity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void load(Object o) {
        // Throws ClassCastException if o is not a Context.
        initialize((Context) o);
    }
}
