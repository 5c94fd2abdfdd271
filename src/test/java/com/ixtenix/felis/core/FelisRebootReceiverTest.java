/*
 * Checks that the reboot receiver stores a time under lastBootTime in the FelisCore preferences
 * for the boot-completed action, and leaves the key unset for a package-replaced broadcast. One
 * component goes into both static holders before the receiver runs, and the After method nulls
 * both again. The write lands later than the call returns, so the test polls the platform
 * preferences while draining the main looper.
 */
package com.ixtenix.felis.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import di.AppConfigHolder;
import di.FelisComponentImpl;

import felis.di.ServiceLocator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import prefs.AsyncPreferences;

import webview.PreloadWebViewHolder;

@RunWith(RobolectricTestRunner.class)
public class FelisRebootReceiverTest {
    /**
     * Both holders are static, so without this reset a component built on this test's application
     * would reach later tests.
     */
    @After
    public void clear() {
        ServiceLocator.component = null;
        AppConfigHolder.component = null;
    }

    @Test
    public void bootCompletedRecordsTheBootTimeAndOtherActionsDoNothing() throws Exception {
        // A preferences wrapper that an earlier test's application left would read that test's file.
        AsyncPreferences.cache.clear();
        Application app = RuntimeEnvironment.getApplication();
        FelisComponentImpl component = new FelisComponentImpl(new PreloadWebViewHolder(2), app, app);
        AppConfigHolder.component = component;
        ServiceLocator.component = component;
        // The platform preferences: the application's own apply() writes later.
        SharedPreferences prefs = app.getBaseContext().getSharedPreferences("FelisCore", Context.MODE_PRIVATE);

        new FelisRebootReceiver().onReceive(app, new Intent("android.intent.action.MY_PACKAGE_REPLACED"));
        // The short pause gives a stray write time to land before the check; -1 is the default
        // that means the key holds no value.
        Thread.sleep(100);
        assertEquals(-1L, prefs.getLong("lastBootTime", -1L));

        long before = System.currentTimeMillis();
        new FelisRebootReceiver().onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
        // Polls up to 200 times at 20 ms, about four seconds, and stops as soon as the key holds a
        // value; idling the main looper lets work posted there run.
        for (int i = 0; i < 200 && prefs.getLong("lastBootTime", -1L) == -1L; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // before is read just ahead of the broadcast, so a stored time at or after it shows the
        // value came from this call.
        assertTrue(prefs.getLong("lastBootTime", -1L) >= before);
    }
}
