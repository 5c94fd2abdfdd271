/*
 * Hosts the progress puzzle pager, a ViewPager of ProgressPuzzleItemView pages backed by
 * progressStatuses, along with navigation, play, share and tutorial video controls. The pager's
 * current item indexes progressStatuses, and that status is the key into puzzleViews, which is how
 * the shown page and its view are found. Input and state changes reach the StateMachine in
 * stateManager through fireAction, and onActivate and onDeactivate switch this view and each item
 * view on or off together, as around a flip animation.
 */
package com.ixtenix.talkingfriends.view.puzzle.progress.view;

import puzzlepiece.PuzzlePiece;

import puzzleview.CompletionListener;
import puzzleview.PuzzlePagerAdapter;

import listeners.PuzzleHolder;

import activation.ActivationListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixtenix.talkingfriends.view.puzzle.popup.view.PopupGeneralView;
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleAction;
import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus;
import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus.UnlockStatus;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import java.util.HashMap;
import java.util.LinkedList;

import app.statemachine.StateMachine;

public class ProgressPuzzleView extends RelativeLayout implements ActivationListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * The state of the puzzle's dialog, which the dismiss listener reads.
     */
    public static int dialogState;

    public View startButton;
    public View nextButton;
    public View previousButton;
    public View puzzlePlayButton;
    public View shareButton;
    public View videoContainer;
    public View videoPlaceholder;
    public TextView currentIndexText;
    public TextView totalCountText;
    /**
     * Set once the no-connection dialog was shown on this view; the helper then stops offering it.
     */
    public boolean netConnectionDialogShown;

    public View tutorialOverlay;
    public View tutorialView;
    public VideoView tutorialVideo;

    /**
     * Bitmap shown behind the next flip animation; startPuzzleFlip uses it, then resets it and
     * pendingPuzzleIndex.
     */
    public Bitmap pendingBitmap;
    public Bitmap puzzleOverlay;
    public boolean showNeedNetConnectionDialog = true;
    public boolean tutorialShown = false;
    public int pendingPuzzleIndex = -1;

    public String videoTutorialFilename = "puzzle_progress_tutorial_video";
    /**
     * Default drawables until a setter replaces them.
     */
    public int puzzleOverlayRID = R.drawable.puzzle_picture_temp;
    public int puzzleFrameRID = R.drawable.puzzle_picture_rounded_overlay_temp;

    public ViewPager pager;
    public PuzzlePagerAdapter pagerAdapter;
    /**
     * Item views keyed by status object; a status with no entry yields null from
     * getCurrentlyShownPuzzleView.
     */
    public HashMap<ProgressPuzzleStatus, ProgressPuzzleItemView> puzzleViews;

    public StateMachine stateManager;

    public LinkedList<ProgressPuzzleStatus> progressStatuses;
    public PuzzlePiece[][] puzzlePieces;
    public TextView titleText;
    public TextView subtitleText;
    public PopupGeneralView popupGeneralView;

    public ProgressPuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows and enables every control, then lets updatePlayButton decide on the play button, which
     * can fire SHOW_DIALOG_NO_NET_CONNECTION during activation; the item views are activated last.
     */
    @Override
    public final void onActivate() {
        startButton.setEnabled(true);
        previousButton.setEnabled(true);
        nextButton.setEnabled(true);
        puzzlePlayButton.setEnabled(true);

        startButton.setVisibility(VISIBLE);
        startButton.setEnabled(true);
        nextButton.setVisibility(VISIBLE);
        nextButton.setEnabled(true);
        previousButton.setVisibility(VISIBLE);
        previousButton.setEnabled(true);
        updatePlayButton(getCurrentlyShownProgressPuzzleStatus());
        for (ProgressPuzzleItemView progressPuzzleItemView : puzzleViews.values()) {
            progressPuzzleItemView.onActivate();
        }
    }

    public final void updateNavigationButtons() {
        // No file shows how the buttons follow the page; onActivate shows both.
    }

    public final void hideNavigationButtons() {
        startButton.setVisibility(INVISIBLE);
        startButton.setEnabled(false);
        nextButton.setVisibility(INVISIBLE);
        nextButton.setEnabled(false);
        previousButton.setVisibility(INVISIBLE);
        previousButton.setEnabled(false);
    }

    /**
     * Locks all input, puts pendingBitmap behind the item's image, picks the reveal sound by
     * status and starts the flip animation on the image, handing the item view to the completion
     * and animation listeners. Nothing here re-enables input. Clearing pendingPuzzleIndex and
     * pendingBitmap at the end keeps a later flip from reusing them.
     */
    public final void startPuzzleFlip(ProgressPuzzleItemView puzzleItemView) {
        onDeactivate();
        Bitmap composedBitmap = pendingBitmap;
        puzzleItemView.toString();
        puzzleItemView.onDeactivate();

        // A null pendingBitmap just clears the background image.
        puzzleItemView.getPuzzleImageAnimationBackground().setImageBitmap(composedBitmap);
        puzzleItemView.getPuzzleImageAnimationBackground().setVisibility(VISIBLE);

        // UNLOCKED plays the unlock reveal sound; any other status plays the lock reveal sound.
        switch (puzzleItemView.getPuzzleStatus().getUnlockStatus()) {
            case UNLOCKED:
                puzzleItemView.mediaPlayer = MediaPlayer.create(puzzleItemView.getContext(), R.raw.puzzle_unlock_reveal_ja);
                break;
            default:
                puzzleItemView.mediaPlayer = MediaPlayer.create(puzzleItemView.getContext(), R.raw.puzzle_lock_reveal_ja);
                break;
        }

        // MediaPlayer.create returns null when the sound cannot be prepared, so the listener is
        // attached only to a real player.
        if (puzzleItemView.mediaPlayer != null) {
            puzzleItemView.mediaPlayer.setOnCompletionListener(new CompletionListener(puzzleItemView, 0));
        }

        final Animation animation = AnimationUtils.loadAnimation(puzzleItemView.getContext(), R.anim.puzzle_piece_flip);

        animation.setAnimationListener(new PuzzleHolder(puzzleItemView, 0));

        puzzleItemView.toString();
        puzzleItemView.getPuzzleImage().startAnimation(animation);

        pendingPuzzleIndex = -1;
        pendingBitmap = null;
    }

    /**
     * Restores the screen before telling the state machine: stops and hides the video and its
     * overlay and shows the activity's main view, then fires PUZZLE_TUTORIAL_VIDEO_END.
     */
    public final void onTutorialVideoEnd() {
        tutorialVideo.stopPlayback();
        tutorialVideo.setVisibility(GONE);
        tutorialOverlay.setVisibility(GONE);
        TalkingGingerApplication.activity.mainView.setVisibility(VISIBLE);
        stateManager.fireAction(ProgressPuzzleAction.PUZZLE_TUTORIAL_VIDEO_END);
    }

    /**
     * The play button starts hidden and comes back only for an UNLOCKED status with a picture
     * path. An UNLOCKED status without a path fires SHOW_DIALOG_NO_NET_CONNECTION instead and
     * leaves the button hidden; other statuses get no button.
     */
    public final void updatePlayButton(ProgressPuzzleStatus progressPuzzleStatus) {
        puzzlePlayButton.setVisibility(INVISIBLE);
        puzzlePlayButton.setEnabled(false);

        if (progressPuzzleStatus.getUnlockStatus() == UnlockStatus.UNLOCKED) {
            if (progressPuzzleStatus.getPathToPuzzlePicture() == null) {
                stateManager.fireAction(ProgressPuzzleAction.SHOW_DIALOG_NO_NET_CONNECTION);
            } else {
                puzzlePlayButton.setVisibility(VISIBLE);
                puzzlePlayButton.setEnabled(true);
            }
        }
    }

    /**
     * Acts only when the given status is the very object shown now (compared with ==), so updates
     * for other pages and null are ignored.
     */
    public final void refreshStatus(ProgressPuzzleStatus progressPuzzleStatus) {
        if (progressPuzzleStatus != null && getCurrentlyShownProgressPuzzleStatus() == progressPuzzleStatus) {
            updatePlayButton(progressPuzzleStatus);

            if (getCurrentlyShownPuzzleView() != null) {
                getCurrentlyShownPuzzleView().refreshView();
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException if the pager's current item is past the end of
     * progressStatuses.
     */
    public ProgressPuzzleStatus getCurrentlyShownProgressPuzzleStatus() {
        return progressStatuses.get(pager.getCurrentItem());
    }

    public int getCurrentlyShownPuzzleIndex() {
        return pager.getCurrentItem();
    }

    public HashMap<ProgressPuzzleStatus, ProgressPuzzleItemView> getCurrentlyShownPuzzleMap() {
        return puzzleViews;
    }

    public ProgressPuzzleItemView getCurrentlyShownPuzzleView() {
        return puzzleViews.get(progressStatuses.get(pager.getCurrentItem()));
    }

    public PagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public PopupGeneralView getPopupGeneralView() {
        return popupGeneralView;
    }

    public int getPuzzleFrameRID() {
        return puzzleFrameRID;
    }

    public Bitmap getPuzzleOverlay() {
        return puzzleOverlay;
    }

    public int getPuzzleOverlayRID() {
        return puzzleOverlayRID;
    }

    public StateMachine getStateManager() {
        return stateManager;
    }

    public String getVideoTutorialFilename() {
        return videoTutorialFilename;
    }

    public ViewPager getViewPager() {
        return pager;
    }

    /**
     * Binds the child views by id; the getters and the activation methods rely on these lookups.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        tutorialView = findViewById(R.id.puzzle_main_tutorial);
        startButton = findViewById(R.id.puzzle_main_start_button);
        puzzlePlayButton = findViewById(R.id.puzzle_main_play_button);
        nextButton = findViewById(R.id.puzzle_main_next_button);
        previousButton = findViewById(R.id.puzzle_main_prev_button);
        pager = (ViewPager) findViewById(R.id.puzzle_pager);
        tutorialOverlay = findViewById(R.id.puzzle_main_tutorial_overlay);
        tutorialVideo = (VideoView) findViewById(R.id.puzzle_main_tutorial_video);
        titleText = (TextView) findViewById(R.id.puzzle_main_top_text);
        subtitleText = (TextView) findViewById(R.id.puzzle_main_bottom_text);
        shareButton = findViewById(R.id.puzzle_main_share_button);
        currentIndexText = (TextView) findViewById(R.id.puzzle_main_index_text);
        totalCountText = (TextView) findViewById(R.id.puzzle_main_count_text);
        // The video frame holds the tutorial video and its overlay.
        videoContainer = (View) tutorialVideo.getParent();
        // In the layout editor the pager is hidden and the extra item information stub is inflated
        // for preview.
        if (isInEditMode()) {
            pager.setVisibility(GONE);
            ((ViewStub) findViewById(R.id.additional_puzzle_item_information_stub)).inflate();
        }
    }

    /**
     * Disables every control, hides the navigation and play buttons, then deactivates each item
     * view, so no input reaches the screen during a flip.
     */
    @Override
    public final void onDeactivate() {
        startButton.setEnabled(false);
        previousButton.setEnabled(false);
        nextButton.setEnabled(false);
        puzzlePlayButton.setEnabled(false);
        hideNavigationButtons();
        puzzlePlayButton.setVisibility(INVISIBLE);
        puzzlePlayButton.setEnabled(false);
        for (ProgressPuzzleItemView puzzleItemView : puzzleViews.values()) {
            puzzleItemView.onDeactivate();
        }
    }

    /**
     * With smoothScroll false the pager jumps to the page without a scroll animation.
     */
    public void setCurrentlyShownPuzzleIndex(int currentlyShownPuzzleIndex) {
        pager.setCurrentItem(currentlyShownPuzzleIndex, false);
    }

    public void setPuzzleFrameRID(int puzzleFrameRID) {
        this.puzzleFrameRID = puzzleFrameRID;
    }

    public void setPuzzleOverlay(Bitmap puzzleOverlay) {
        this.puzzleOverlay = puzzleOverlay;
    }

    public void setPuzzleOverlayRID(int puzzleOverlayRID) {
        this.puzzleOverlayRID = puzzleOverlayRID;
    }

    public void setShowNeedNetConnectionDialog(boolean isShowNeedNetConnectionDialog) {
        this.showNeedNetConnectionDialog = isShowNeedNetConnectionDialog;
    }

    public void setVideoTutorialFilename(String videoTutorialFilename) {
        this.videoTutorialFilename = videoTutorialFilename;
    }
}
