/*
 * Stand-in for vivo's union SDK (VivoUnionSDK): login and pay with no vivo service.
 * - Login signs in a local account: a fixed identity derived on the device from its Android id and
 *   the app's package, no server. It is reported to the callback registered last, on the main
 *   thread.
 * - Pay answers UNPAID: every payment reports code -1 (cancelled) with no transaction number. Only
 *   a test's own call to setPayResultForTest may make it answer otherwise (0 is paid, with a local
 *   transaction number).
 * - Paid orders are kept here, as vivo's server keeps them, until the game reports them complete.
 * - The missed-order query reports the kept paid orders. With no test call none is ever paid, so
 *   it reports none. A test's call to setPayAnswerLostForTest makes a payment's answer never reach
 *   the game (as when the game closes on vivo's pay screen), so that order is only found this way.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class VivoUnionSDK {
    private static final int PAY_CANCELLED = -1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile VivoAccountCallback accountCallback;
    private static volatile int payResultCode = PAY_CANCELLED;
    private static volatile boolean payAnswerLost;
    private static final List<OrderResultInfo> paidOrders = new ArrayList<>();

    private VivoUnionSDK() {
    }

    /** Nothing here collects data, so agreeing releases nothing. */
    public static void onPrivacyAgreed(Context context) {
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        final VivoAccountCallback callback = accountCallback;
        if (callback == null) {
            return;
        }
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = activity.getPackageName() + ":" + (androidId != null ? androidId : "");
        final String openId = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
        final String authToken = UUID.nameUUIDFromBytes(("token:" + openId).getBytes(StandardCharsets.UTF_8)).toString();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // The local account has no vivo user name.
                callback.onVivoAccountLogin(null, openId, authToken);
            }
        });
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, final VivoPayCallback callback) {
        final int code = payResultCode;
        final OrderResultInfo info = new OrderResultInfo(code == 0 ? "local-" + UUID.randomUUID() : null,
                payInfo.toMapParams().get("cpOrderNumber"));
        if (code == 0) {
            synchronized (paidOrders) {
                paidOrders.add(info);
            }
        }
        if (payAnswerLost) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onVivoPayResult(code, info);
            }
        });
    }

    public static void queryMissOrderResult(String openId, final MissOrderEventHandler handler) {
        final List<OrderResultInfo> missed;
        synchronized (paidOrders) {
            missed = new ArrayList<>(paidOrders);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.process(missed);
            }
        });
    }

    /** The orders, by vivo's transaction number, are delivered: the missed-order query drops them. */
    public static void reportOrderComplete(List<String> orderIds) {
        synchronized (paidOrders) {
            for (int i = paidOrders.size() - 1; i >= 0; i--) {
                if (orderIds.contains(paidOrders.get(i).getTransNo())) {
                    paidOrders.remove(i);
                }
            }
        }
        Log.d("VivoUnionSDK", "order complete: " + orderIds);
    }

    /** For tests only: the code every later payment answers with (0 paid, -1 cancelled). */
    public static void setPayResultForTest(int resultCode) {
        payResultCode = resultCode;
    }

    /** For tests only: whether later payments' answers never reach the game. */
    public static void setPayAnswerLostForTest(boolean lost) {
        payAnswerLost = lost;
    }
}
