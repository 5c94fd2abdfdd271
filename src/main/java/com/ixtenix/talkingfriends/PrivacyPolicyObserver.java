package com.ixtenix.talkingfriends;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.remoteconfig.AppConfig;
import app.remoteconfig.AdSourceFetcher;

import felis.di.ServiceLocator;

import app.prefs.PreferencesHelper;
import app.refresh.Refreshable;

import privacy.PrivacyPolicy;

import app.cinema.DelegatingObserver;

/**
 * The privacy policy banner (FriendsBaseActivity.privacyPolicyBanner): it follows the policy in
 * the remote config, and its refresh shows the message of a policy not accepted yet.
 */
public final class PrivacyPolicyObserver implements DefaultLifecycleObserver, Refreshable {

    public final FriendsBaseActivity game;
    public PrivacyPolicy policy;

    public PrivacyPolicyObserver(FriendsBaseActivity friendsBaseActivity) {
        this.game = friendsBaseActivity;
        AppConfig appConfig = ServiceLocator.getConfigProvider();
        StateManager stateManager = new StateManager(2, null);
        // observeForever must be called on the main thread. The policy field then tracks every
        // config update for as long as this object lives.
        LiveData data = ((AdSourceFetcher) appConfig).query(stateManager);
        GameEventCallback callback = new GameEventCallback(this, 1);
        data.observeForever(new DelegatingObserver(4, callback));
    }

    /**
     * Saves nothing until a policy has arrived. The key is "privacyPolicy" plus the policy id, for
     * example privacyPolicy7.
     */
    public final void savePolicyAccepted() {
        PrivacyPolicy policy = this.policy;
        if (policy != null) {
            SharedPreferences sharedPreferences = PreferencesHelper.getPreferences(this.game);
            sharedPreferences.edit().putBoolean("privacyPolicy" + policy.id, true).apply();
        }
    }

    /**
     * Called once the compliance answers are collected: a policy that has not been accepted yet
     * shows its message, which counts as accepted and hides after five seconds (delayedHide).
     */
    @Override
    public final void refresh() {
        PrivacyPolicy policy = this.policy;
        if (policy == null || PreferencesHelper.getPreferences(this.game).getBoolean("privacyPolicy" + policy.id, false)) {
            return;
        }
        this.game.findViewById(R.id.frameLayoutConstraint).setVisibility(View.VISIBLE);
        savePolicyAccepted();
        DelayedHideSuspendKt.hideLater(this);
    }

    /**
     * Called once delayedHide has hidden the privacy message.
     */
    public final void onMessageHidden() {
        // No file shows what follows the message's hiding.
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
