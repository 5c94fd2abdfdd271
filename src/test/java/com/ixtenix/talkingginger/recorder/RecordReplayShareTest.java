package com.ixtenix.talkingginger.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;


import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyBitmap;

import ad.factory.ControllerHolder;
import com.ixtenix.talkingfriends.activity.AnimationPlayer;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;
import compliance.ConsentTest;
import compliancedi.ComplianceAppComponentHolder;
import di.AppConfigHolder;
import renderer.AnimationRenderer;
import renderer.SoundRegistry;

/**
 * Recording Ginger and sharing the clip: the HUD's record button records his animation for a
 * moment, its second tap replays the recording in AnimationPlayer, which closes with result 2 once
 * played; the game's share panel then lists the installed app that takes the video, and a tap on it
 * hands the saved clip to that app's share intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordReplayShareTest.Rgb565Bitmap.class)
public class RecordReplayShareTest {
    /** Robolectric's Bitmap takes 4-byte pixels only; the engine's frames are RGB 565. */
    @Implements(Bitmap.class)
    public static class Rgb565Bitmap extends ShadowLegacyBitmap {
        @RealObject
        private Bitmap bitmap;

        @Implementation
        protected void copyPixelsFromBuffer(Buffer buffer) {
            if (bitmap.getConfig() != Bitmap.Config.RGB_565) {
                super.copyPixelsFromBuffer(buffer);
                return;
            }
            ShortBuffer pixels = ((ByteBuffer) buffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
            int[] colors = new int[bitmap.getWidth() * bitmap.getHeight()];
            for (int i = 0; i < colors.length && pixels.hasRemaining(); i++) {
                int pixel = pixels.get() & 0xFFFF;
                colors[i] = 0xFF000000 | ((pixel >> 11) << 19) | (((pixel >> 5) & 0x3F) << 10) | ((pixel & 0x1F) << 3);
            }
            setPixels(colors, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }

    private final long deadline = System.currentTimeMillis() + 60_000;

    @Test
    public void recordingIsReplayedAndSharedToAnInstalledApp() throws Exception {
        // A mail app takes shared videos.
        TestGame.installMailApp("video/mp4");

        // The ads' and compliance's components that an earlier test built hold its application.
        ControllerHolder.instance = null;
        AppConfigHolder.component = null;
        ComplianceAppComponentHolder.INSTANCE.setInstance(null);
        TestGame.wheelNotDue();
        ActivityController<Main> controller = TestGame.create(true).resume().visible();
        Main main = controller.get();
        // Sharing to apps waits for the player's consent, asked at the first start.
        ConsentTest.accept(ConsentTest.waitForPage());
        TestGame.awaitLoaded(main, deadline);
        shadowOf(Looper.getMainLooper()).idle();

        SoundRegistry recording = AnimationRenderer.getInstance().frameBuffers;
        TestGame.tap(main.findViewById(R.id.recordButton));
        assertTrue(recording.speaking);
        long until = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TestGame.tap(main.findViewById(R.id.recordButton));
        assertTrue(recording.totalFrames > 0);

        // The replay opens over the game.
        Intent replay = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AnimationPlayer.class.getName(), replay.getComponent().getClassName());
        controller.pause();
        ActivityController<AnimationPlayer> player = Robolectric.buildActivity(AnimationPlayer.class, replay).setup();
        TestGame.idleUntil(() -> player.get().isFinishing(), deadline);
        assertEquals(2, shadowOf(player.get()).getResultCode());
        player.pause().stop().destroy();
        shadowOf(main).receiveResult(replay, 2, null);
        controller.resume();

        // The share panel lists the mail app; a tap hands it the clip.
        ViewGroup panel = main.findViewById(R.id.share_panel_container);
        TextView target = TestGame.find(panel, "Gmail");
        assertNotNull(target);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The screens the start opened (the age notice) are behind.
        while (shadowOf(main).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        TestGame.tap(target);
        TestGame.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, deadline);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.google.android.gm", share.getComponent().getPackageName());
        Uri clip = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", clip.getScheme());
        assertEquals("com.ixtenix.talkingginger.o7funnetwork.fileprovider", clip.getAuthority());
        controller.pause();
    }
}
