package app.dispatch3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.prefs.PreferencesHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import ads.mediation.VastMediaFile;
import events.TrackingEvent;
import vastmodel.CompanionAd;

import util.BackgroundExecutor;

/**
 * Holds one object in `payload` and acts out one of several roles, chosen by `kind` at
 * construction (kind 0: the shared main-thread handler; kind 13: the promo video dialog of the
 * activity in payload; the other kinds keep only their payload). Methods meant for one role cast
 * payload to the type that role needs.
 */
public final class MultiTypeHandler {

    /**
     * The shared kind-0 instance; its users create it lazily under the class lock.
     */
    public static MultiTypeHandler instance;

    public final int kind;
    public Object payload;

    /**
     * Kind 0 posts to the main looper.
     */
    public Handler handler;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
        if (kind == 0) {
            this.handler = new Handler(Looper.getMainLooper());
        }
    }

    public MultiTypeHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Sends a GET to each tracking URL on the background pool; a failed hit is dropped. A null list
     * sends nothing.
     */
    public static void stopTracking(List urls) {
        if (urls == null) {
            return;
        }
        for (Object url : urls) {
            if (url == null) {
                continue;
            }
            final String address = url.toString();
            BackgroundExecutor.io.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                        connection.getResponseCode();
                        connection.disconnect();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            });
        }
    }

    /**
     * The promo video dialog's answer (payload is the activity): accepting opens the promo video,
     * the other answer its click-through page, each from the URL the game config stored. Without a
     * stored URL nothing opens.
     */
    public final void handlePromoVideo(boolean accepted) {
        Context context = (Context) payload;
        String url = PreferencesHelper.getPreferences(context.getApplicationContext())
                .getString(accepted ? "promoVideoUrl" : "promoVideoClickUrl", null);
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The VAST renderer's tracker (payload is the chosen VastMediaFile): the creative's tracking
     * URLs for event.
     */
    public final List<String> trackingUrls(TrackingEvent event) {
        return ((VastMediaFile) payload).trackingEventUrls.get(event);
    }

    /**
     * The tracking URLs for event of the end card's companion, null without a companion or URLs.
     */
    public final List<String> companionTrackingUrls(TrackingEvent event) {
        CompanionAd companion = ((VastMediaFile) payload).companionAd;
        if (companion == null || companion.trackingEventUrls == null) {
            return null;
        }
        return companion.trackingEventUrls.get(event);
    }
}
