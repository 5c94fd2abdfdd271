package com.ixtenix.talkingginger.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.VideoView;

import app.game.config.GameConfigLoader;

import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleViewHelper;
import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus;
import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus.UnlockStatus;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleItemView;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleView;
import com.ixtenix.talkingginger.DeviceAssetList;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TestGame;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIoUtils;
import org.robolectric.shadows.ShadowVideoView;

import ad.factory.ControllerHolder;
import compliance.ConsentTest;
import compliancedi.ComplianceAppComponentHolder;
import di.AppConfigHolder;

/**
 * The progress puzzle's buttons, on the puzzle as the game opens it: once the player's tasks are
 * done it unlocks the next piece, which completes the starter puzzle, and opens the puzzle screen.
 * The next puzzle is started and costs the three toothpastes the new player holds; the one after
 * it finds the wallet short. A puzzle screen opened with no more than the starter's pieces plays
 * the tutorial instead, and closes at its end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceAssetList.class, PuzzleActionsTest.DescriptorClose.class})
public class PuzzleActionsTest {
    /**
     * Robolectric's file descriptors stand for their files, which close with them; the platform's
     * close of the plain descriptor under one reaches into java.io.FileDescriptor, which Java 17
     * keeps closed to Robolectric.
     */
    @Implements(className = "libcore.io.IoUtils", isInAndroidSdk = false)
    public static class DescriptorClose extends ShadowIoUtils {
        @Implementation
        protected static void closeQuietly(FileDescriptor descriptor) {
        }
    }

    /** The device's media store, which takes the picture's copy in the gallery before a share. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File copy = new File(getContext().getCacheDir(), "gallery.jpg");
            return ParcelFileDescriptor.open(copy, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    private final long deadline = System.currentTimeMillis() + 120_000;

    @Test
    public void unlockAsksThenTakesTheCostAndAShortWalletOpensThePurchaseScreen() throws InterruptedException {
        Main main = start(false);
        ProgressPuzzleView view = openAfterTheTasks(main);
        LinkedList<ProgressPuzzleStatus> puzzles = main.progressPuzzleViewHelper.getPuzzlesStatus();

        TestGame.tap(view.nextButton);
        ProgressPuzzleStatus second = puzzles.get(1);
        TestGame.tap(view.puzzleViews.get(second).unlockButton);
        assertEquals(View.VISIBLE, view.popupGeneralView.getVisibility());
        assertEquals(3, main.getToothPasteManager().state.getNumber());
        view.popupGeneralView.yesButton.performClick();
        assertEquals(0, main.getToothPasteManager().state.getNumber());
        assertEquals(UnlockStatus.UNLOCKED, second.getUnlockStatus());

        // Once the unlocked picture has flipped, the next page offers its price in the unlock's place.
        TestGame.idleUntil(() -> view.nextButton.isEnabled(), deadline);
        TestGame.tap(view.nextButton);
        ProgressPuzzleItemView third = view.puzzleViews.get(puzzles.get(2));
        assertEquals(View.GONE, third.unlockButton.getVisibility());
        TestGame.tap(third.priceContainer);
        view.popupGeneralView.yesButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.toothPasteBuyViewHelper.isShown());
        assertFalse(main.progressPuzzleViewHelper.isShown());
        assertEquals(0, main.getToothPasteManager().state.getNumber());
        assertEquals(UnlockStatus.STARTED, puzzles.get(2).getUnlockStatus());
    }

    @Test
    public void aScreenWithOnlyTheStartersPiecesPlaysTheTutorialAndClosesAtItsEnd() throws InterruptedException {
        Main main = start(false);
        ProgressPuzzleViewHelper puzzle = main.progressPuzzleViewHelper;
        main.checkAndOpenSoftView(ProgressPuzzleViewHelper.SOFT_VIEW_ID);
        shadowOf(Looper.getMainLooper()).idle();

        VideoView video = puzzle.getPuzzleView().tutorialVideo;
        assertEquals(View.VISIBLE, puzzle.getPuzzleView().videoContainer.getVisibility());
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/raw/puzzle_progress_tutorial_video"));
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(puzzle.isShown());
    }

    @Test
    public void shareListsTheImageTargetsAndATapHandsThePictureToThatApp() throws Exception {
        // A mail app takes shared pictures.
        TestGame.installMailApp("image/jpeg");
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Main main = start(true);
        ProgressPuzzleView view = openAfterTheTasks(main);

        TestGame.tap(view.shareButton);
        // The screens the start opened (the age notice) are behind.
        while (shadowOf(main).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        TestGame.tap(TestGame.find(main.getSoftViewPlaceholder(), "Gmail"));
        TestGame.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, deadline);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.google.android.gm", share.getComponent().getPackageName());
        assertEquals("image/jpeg", share.getType());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.ixtenix.talkingginger.o7funnetwork.fileprovider/images/01.jpg", picture.toString());
    }

    /**
     * The game started without the wheel and loaded with the config's puzzle costs; with consent,
     * the player first accepts the consent page, which sharing to apps waits for.
     */
    private Main start(boolean consent) throws InterruptedException {
        if (consent) {
            // The ads' and compliance's components that an earlier test built hold its application.
            ControllerHolder.instance = null;
            AppConfigHolder.component = null;
            ComplianceAppComponentHolder.INSTANCE.setInstance(null);
        }
        TestGame.wheelNotDue();
        Main main = TestGame.create(consent).resume().visible().get();
        if (consent) {
            ConsentTest.accept(ConsentTest.waitForPage());
        }
        TestGame.idleUntil(() -> !main.getFriendsLoadingScreen().isShown()
                && GameConfigLoader.prefs != null && GameConfigLoader.prefs.contains("puzzlesPacks"), deadline);
        return main;
    }

    /** What the game does once the player's tasks are done: a piece unlocks and the puzzle opens. */
    private static ProgressPuzzleView openAfterTheTasks(Main main) {
        main.getPuzzleViewHelper().unlockNextPuzzlePiece();
        main.checkAndOpenSoftView(ProgressPuzzleViewHelper.SOFT_VIEW_ID);
        shadowOf(Looper.getMainLooper()).idle();
        ProgressPuzzleView view = main.progressPuzzleViewHelper.getPuzzleView();
        assertEquals(UnlockStatus.UNLOCKED, main.progressPuzzleViewHelper.getPuzzlesStatus().getFirst().getUnlockStatus());
        return view;
    }
}
