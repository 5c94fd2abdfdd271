/*
 * Drives Main from an emptied permission store to the system's RECORD_AUDIO answer and checks what
 * the activity's permission listeners receive. startTalking must run first: it wipes the stored
 * answers, feeds the recorder silence, waits out the loading screen, adds a listener that collects
 * into results and resumes Main, which opens the system permission destination. answer then checks
 * that pending request, sets the permission granted or denied on the application, delivers the
 * result to Main and waits for the game destination and the first result. The controller and
 * results fields belong to each test instance, so each test starts with an empty list.
 */
package com.ixtenix.talkingginger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.navigation.NavigationImpl;
import app.navigation.NavigationLookupKt;
import app.permission.Permission;
import app.permission.PermissionRepository;
import app.permission.PermissionRequestResult;
import app.permission.PermissionStatus;
import app.permission.Permissions;

import com.ixtenix.felis.billing.api.FelisBillingInitProvider;
import com.ixtenix.felis.core.FelisInitProvider;

import injection.AdsComponent;
import injection.ManagerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;

import server.StandInServer;

/**
 * Talking asks for the microphone: when the resumed game starts listening, the system permission
 * screen opens for RECORD_AUDIO, and the system's answer reaches the activity's permission
 * listeners (Main.onResult first); a permission once answered is not asked for again.
 */
@RunWith(RobolectricTestRunner.class)
public class MicrophonePermissionTest {
    private ActivityController<Main> controller;
    /**
     * Filled only by the listener that startTalking adds; the tests expect exactly one entry per
     * answered request.
     */
    private final List<PermissionRequestResult> results = new ArrayList<>();

    @After
    public void clearMicrophone() {
        // Replaces the 10 ms source that startTalking installs with TestGame's paced silence for
        // whatever test runs next.
        TestGame.quietMicrophone();
    }

    @Test
    public void grantedMicrophoneReachesTheActivity() throws InterruptedException {
        Main main = startTalking();
        answer(main, true);
        assertEquals(1, results.size());
        assertEquals(Permission.MICROPHONE, results.get(0).permission);
        assertEquals(PermissionStatus.GRANTED, results.get(0).permissionState);
        controller.pause();
    }

    @Test
    public void deniedMicrophoneReachesTheActivityAndIsNotAskedAgain() throws InterruptedException {
        Main main = startTalking();
        answer(main, false);
        assertEquals(1, results.size());
        assertEquals(PermissionStatus.NOT_AVAILABLE_TO_REQUEST, results.get(0).permissionState);

        // After a pause and resume, a denied microphone must leave the game on its destination and
        // add no second result; the sleep and idle let steps running on the storage thread post
        // their navigation first.
        controller.pause().resume();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(R.id.game_destination), NavigationLookupKt.findNavigation(main).getCurrentId());
        assertEquals(1, results.size());
        controller.pause();
    }

    /** Starts the game and resumes it, which starts the talking; the microphone is asked for. */
    private Main startTalking() throws InterruptedException {
        StandInServer.start();
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Robolectric.setupContentProvider(FelisBillingInitProvider.class, "com.ixtenix.talkingginger.felisbillinginitprovider");
        // The permission component is made once a process: its store keeps what earlier tests asked.
        ManagerFactory managers = (ManagerFactory) ((AdsComponent) Permissions.componentDelegate.getValue()).serviceProvider.get();
        PermissionRepository store = (PermissionRepository) ((dagger.internal.Provider) managers.delegateFactory.first).get();
        // commit writes synchronously, so the cleared answers are gone before Main is created and
        // asks.
        store.preferences.get().edit().clear().commit();
        // The player says nothing.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (short) 0);
                try {
                    // Each read takes about 10 ms so the listening thread does not spin; an
                    // interrupt ends the read with no samples.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
        controller = Robolectric.buildActivity(Main.class).create().start();
        Main main = controller.get();
        long deadline = System.currentTimeMillis() + 20000;
        // Polls for up to 20 s, idling the main looper each turn so posted work can hide the
        // loading screen.
        while (main.getFriendsLoadingScreen().isShown() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Added before resume, since resuming is what starts the listening and the request whose
        // result is collected.
        main.getFriendsPermissions().permissionListeners.add(results::add);
        controller.resume();
        awaitDestination(main, R.id.system_permission_destination);
        return main;
    }

    /** The system's answer to the pending request, as Android hands it to the activity. */
    private void answer(Main main, boolean granted) throws InterruptedException {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull(request);
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        // The shadow's grant or deny makes later permission checks agree with the result array
        // passed next.
        if (granted) {
            shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        } else {
            shadowOf(main.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        }
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        awaitDestination(main, R.id.game_destination);
        long deadline = System.currentTimeMillis() + 10000;
        // No assertion here: if no result arrives within 10 s, the tests' size checks fail.
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The permission's steps run partly on the storage thread: waits for the screen they open. */
    private static void awaitDestination(Main main, int id) throws InterruptedException {
        NavigationImpl navigation = NavigationLookupKt.findNavigation(main);
        long deadline = System.currentTimeMillis() + 10000;
        // Comparing from the boxed id also copes with a null current id before any destination is
        // set.
        while (!Integer.valueOf(id).equals(navigation.getCurrentId()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Integer.valueOf(id), navigation.getCurrentId());
    }
}
