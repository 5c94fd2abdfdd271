package com.ixtenix.talkingginger;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtenix.felis.billing.api.FelisBillingInitProvider;
import com.ixtenix.felis.core.FelisInitProvider;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import prefs.AsyncPreferences;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** Main as ProgramStart starts it: the stand-in server and the manifest's init providers, then create and start. */
public final class MainLaunch {
    private MainLaunch() {
    }

    public static ActivityController<Main> start() {
        StandInServer.start();
        // The application's preference wrappers outlive it; each test's application has its own.
        AsyncPreferences.cache.clear();
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Robolectric.setupContentProvider(FelisBillingInitProvider.class, "com.ixtenix.talkingginger.felisbillinginitprovider");
        return Robolectric.buildActivity(Main.class).create().start();
    }

    /** Runs the main looper until done holds, for 20 s at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
