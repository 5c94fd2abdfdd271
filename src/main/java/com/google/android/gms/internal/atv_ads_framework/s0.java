/*
 * Not Google's code: s0 is a shrinker-merged holder that the project's files use under this name,
 * in roles that have nothing to do with the TV ad framework. Its callers show these roles:
 * - a pair (d, e): a promo request (its data and its listener; AdLoadRequest and NewsContext extend
 *   it), the continuation a consent form resumes (d);
 * - s0(activity): a weak reference to the activity (d);
 * - s0(14, onError, onSuccess): the OkHttp callback of a GET request, handing the body to onSuccess
 *   or the failure to onError;
 * - s0(manager, callback) with a ConnectivityManager: Bugsnag's network watch (u_2), telling the
 *   callback when the default network comes or goes;
 * - j(): a cache folder ("volley" under the cache folder of the Context in e), made once;
 * - s0(client, tokens, plugin): what a WebView set-up made (d, e, f);
 * - x(context): the TV ad framework's event logger (e holds the app's context); C(event) logs an
 *   event on the device only, nothing is sent.
 * It lives in stubs/ because every member must build before the files that use it do; the fields
 * are Objects that each caller casts to its own role.
 */
package com.google.android.gms.internal.atv_ads_framework;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import com.bugsnag.android.n;
import com.bugsnag.android.u_2;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class s0 implements u_2, Callback {
    private static volatile s0 eventLogger;

    public Object d;
    public Object e;
    public Object f;

    public s0(Object d, Object e) {
        this.d = d;
        this.e = e;
    }

    public s0(Object activity) {
        this.d = new WeakReference<>(activity);
    }

    public s0(Object d, Object e, Object f) {
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** Kind 14: the callback of a GET request; d is onError, e is onSuccess. */
    public s0(int kind, Object onError, Object onSuccess) {
        this.d = onError;
        this.e = onSuccess;
    }

    public static s0 x(Context context) {
        s0 logger = eventLogger;
        if (logger == null) {
            synchronized (s0.class) {
                logger = eventLogger;
                if (logger == null) {
                    logger = new s0(null, context.getApplicationContext());
                    eventLogger = logger;
                }
            }
        }
        return logger;
    }

    public void C(c event) {
        Log.d("AtvAdsEvents", String.valueOf(event));
    }

    public synchronized File j() {
        if (d == null) {
            d = new File(((Context) e).getCacheDir(), "volley");
        }
        return (File) d;
    }

    // OkHttp callback (kind 14).

    @Override
    public void onFailure(Call call, IOException exception) {
        ((Function1) d).invoke(exception);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                ((Function1) d).invoke(new IOException("Unexpected response " + response.code()));
                return;
            }
            String text;
            try {
                text = body.string();
            } catch (IOException exception) {
                ((Function1) d).invoke(exception);
                return;
            }
            ((Function1) e).invoke(text);
        } finally {
            response.close();
        }
    }

    // Bugsnag's network watch (d is the ConnectivityManager, e the callback).

    @Override
    public void k() {
        final ConnectivityManager manager = (ConnectivityManager) d;
        final n callback = (n) e;
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            // When a network is up at registration, the first report only tells that state, which the
            // caller knows; offline, no such report comes.
            private final AtomicBoolean reported = new AtomicBoolean(manager.getActiveNetwork() == null);

            @Override
            public void onAvailable(Network network) {
                if (reported.getAndSet(true) && callback != null) {
                    callback.a(true, o());
                }
            }

            @Override
            public void onLost(Network network) {
                if (reported.getAndSet(true) && callback != null) {
                    callback.a(false, "none");
                }
            }
        });
    }

    @Override
    public boolean n() {
        return ((ConnectivityManager) d).getActiveNetwork() != null;
    }

    @Override
    public String o() {
        ConnectivityManager manager = (ConnectivityManager) d;
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        if (capabilities == null) {
            return "none";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "cellular";
        }
        return "unknown";
    }
}
