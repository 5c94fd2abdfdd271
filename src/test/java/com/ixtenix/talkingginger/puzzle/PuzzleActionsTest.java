package com.ixtenix.talkingginger.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import app.drag.overlay.DraggableImageView;
import app.game.config.GameConfigLoader;

import com.ixtenix.talkingfriends.view.puzzle.drag.view.DragPuzzleView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowIoUtils;
import org.robolectric.shadows.ShadowVideoView;

import ad.factory.ControllerHolder;
import compliance.ConsentTest;
import compliancedi.ComplianceAppComponentHolder;
import di.AppConfigHolder;
import dragpuzzle.DragPuzzleViewHelper;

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

    @Test
    public void playOpensTheUnlockedPuzzlesPiecesWhichStayOnTheirPlacesAndCloseOrBackReturns() throws Exception {
        Main main = start(false);
        ProgressPuzzleView view = openAfterTheTasks(main);
        DragPuzzleViewHelper dragPuzzle = main.progressPuzzleViewHelper.getDragPuzzleViewHelper();

        TestGame.tap(view.puzzlePlayButton);
        DragPuzzleView drag = dragPuzzle.dragPuzzleView;
        assertEquals(9, drag.adapter.getCount());
        DraggableImageView[] pieces = new DraggableImageView[9];
        for (int i = 0; i < 9; i++) {
            DraggableImageView piece = (DraggableImageView) drag.adapter.getItem(i);
            pieces[piece.place] = piece;
        }
        // The first piece is the top left of the completed starter puzzle's picture.
        Bitmap picture = BitmapFactory.decodeStream(main.getAssets().open("puzzles/1/01.jpg"));
        Bitmap first = ((BitmapDrawable) pieces[0].getDrawable()).getBitmap();
        assertEquals(picture.getWidth() / 3, first.getWidth());
        assertEquals(picture.getPixel(10, 10), first.getPixel(10, 10));

        // A piece let go on another's place goes back to the list; on its own place it stays.
        ImageView place = (ImageView) drag.board.getChildAt(0);
        drag(main, pieces[1], place);
        assertEquals(View.VISIBLE, pieces[1].getVisibility());
        assertNull(place.getDrawable());
        drag(main, pieces[0], place);
        assertEquals(first, ((BitmapDrawable) place.getDrawable()).getBitmap());
        assertEquals(View.INVISIBLE, pieces[0].getVisibility());

        TestGame.tap(drag.closeButton);
        assertFalse(dragPuzzle.isShown());
        assertNull(drag.getParent());
        assertTrue(view.puzzlePlayButton.isEnabled());
        TestGame.tap(view.puzzlePlayButton);
        // The system answers the microphone request, which holds the back press, if the game has
        // made it by now; back then reaches the drag puzzle.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        if (request != null) {
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        }
        TestGame.idleUntil(() -> !main.getOnBackPressedDispatcher().hasEnabledCallbacks());
        main.onBackPressed();
        assertFalse(dragPuzzle.isShown());
        assertTrue(main.progressPuzzleViewHelper.isShown());
    }

    /** A finger's drag from the middle of [from] to the middle of [to], on the activity's window. */
    private static void drag(Main main, View from, View to) {
        int[] start = new int[2];
        int[] end = new int[2];
        from.getLocationOnScreen(start);
        to.getLocationOnScreen(end);
        float[][] points = {{start[0] + from.getWidth() / 2f, start[1] + from.getHeight() / 2f},
                {end[0] + to.getWidth() / 2f, end[1] + to.getHeight() / 2f}, {end[0] + to.getWidth() / 2f, end[1] + to.getHeight() / 2f}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], points[i][0], points[i][1], 0);
            main.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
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
