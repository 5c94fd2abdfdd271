/*
 * Contract for one network's ad. loadAd is a Kotlin suspending call that takes a Continuation and
 * reports through the listener; showAd displays the ad and destroy releases it.
 */
package app.ads.api;

import kotlin.coroutines.Continuation;

import callbacks.ResultCallback;

import adconfig.PlacementConfig;

import android.app.Activity;

import view.size.RemoveListenerAction;

public interface AdProvider {

    Object loadAd(Activity activity, AdEventListener adEventListener, Continuation continuation);

    void showAd(Activity activity, PlacementConfig placementConfig, ResultCallback initCallback, RemoveListenerAction removeListenerAction);

    void destroy();
}
