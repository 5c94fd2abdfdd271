package app.puzzle.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.http.ProxyAdapter;
import app.statemachine.StateAction;

import com.ixtenix.talkingfriends.view.puzzle.popup.view.PopupGeneralView;
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleAction;
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleCallback;
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleViewHelper;
import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleItemView;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleView;
import com.ixtenix.talkingginger.R;

import dialog.TransitionState;

import dragpuzzle.DragPuzzleViewHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The progress puzzle's main state: the pager of puzzles. ProgressPuzzleViewHelper enters it when
 * its screen is shown, and the puzzle view's and pages' buttons fire their actions at it, the page's
 * status as the data. It takes them through PuzzleActionOrdinals' table, whose numbers are its
 * cases: back and close close the puzzle screen, as the roulette's state does; previous and next
 * turn the pager; unlock asks through the puzzle's popup, whose yes runs the buy callback; unlock
 * all opens the puzzle's purchase; play opens the drag puzzle of the unlocked puzzle; share hands
 * the shown puzzle's picture to the image sharing list; the tutorial plays in the screen's video
 * frame.
 */
public final class PuzzleMainState extends TransitionState {

    public final ProgressPuzzleViewHelper viewHelper;
    /**
     * Set by the tutorial that opens a screen with no pieces to show (showInternal sets up nothing
     * else for it), so the tutorial's end closes the screen.
     */
    public boolean closeAfterTutorial;

    public PuzzleMainState(ProgressPuzzleViewHelper viewHelper) {
        super(0);
        this.viewHelper = viewHelper;
    }

    @Override
    public void onAction(Object data, TransitionState parentState, StateAction abstractAction) {
        ProgressPuzzleView puzzleView = viewHelper.getPuzzleView();
        // The pages' buttons send their status; the screen's own buttons the shown puzzle's.
        ProgressPuzzleStatus status = data instanceof ProgressPuzzleStatus ? (ProgressPuzzleStatus) data
                : puzzleView.getCurrentlyShownProgressPuzzleStatus();
        switch (PuzzleActionOrdinals.$SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[((ProgressPuzzleAction) abstractAction).ordinal()]) {
            case 1: // START: each show begins with its controls on and no tutorial pending
                closeAfterTutorial = false;
                puzzleView.onActivate();
                break;
            case 2: // BACK: the popup's close and the back press close an open popup first
                if (puzzleView.popupGeneralView.getVisibility() == View.VISIBLE) {
                    puzzleView.popupGeneralView.hide();
                    break;
                }
                viewHelper.close();
                break;
            case 3: // CLOSE
                viewHelper.close();
                break;
            case 4: // PREVIOUS: the pager keeps the page within its range.
                puzzleView.pager.setCurrentItem(puzzleView.pager.getCurrentItem() - 1, true);
                break;
            case 5: // NEXT
                puzzleView.pager.setCurrentItem(puzzleView.pager.getCurrentItem() + 1, true);
                break;
            case 6: // SHARE
                share(puzzleView, status);
                break;
            case 7: // PLAY_PUZZLE_TUTORIAL_NO_PIECES_UNLOCKED, then as PLAY_PUZZLE_TUTORIAL
                closeAfterTutorial = true;
            case 8: // PLAY_PUZZLE_TUTORIAL
                playTutorial(puzzleView);
                break;
            case 9: // PUZZLE_TUTORIAL_VIDEO_END: the video frame, which holds the screen's touches, goes
                puzzleView.videoContainer.setVisibility(View.GONE);
                if (closeAfterTutorial) {
                    closeAfterTutorial = false;
                    viewHelper.close();
                } else {
                    puzzleView.onActivate();
                }
                break;
            case 10: // SHOW_DIALOG_NO_NET_CONNECTION: once a view, unless the helper stopped offering it
                if (puzzleView.showNeedNetConnectionDialog && !puzzleView.netConnectionDialogShown) {
                    puzzleView.netConnectionDialogShown = true;
                    new AlertDialog.Builder(puzzleView.getContext()).setMessage(R.string.puzzle_no_net_connection)
                            .setPositiveButton(android.R.string.ok, new DialogDismissListener(0)).show();
                }
                break;
            case 12: { // BUTTON_PUZZLE_PLAY: the unlocked puzzle's pieces in the drag puzzle
                DragPuzzleViewHelper dragPuzzle = viewHelper.getDragPuzzleViewHelper();
                dragPuzzle.puzzle = status;
                if (dragPuzzle.canShow()) {
                    dragPuzzle.show();
                }
                break;
            }
            case 13: { // BUTTON_PUZZLE_UNLOCK: the popup's yes charges the cost or opens the purchase
                PopupGeneralView popup = puzzleView.popupGeneralView;
                popup.setOnButtonYesPressed(new app.puzzle.ui.ProgressPuzzleCallback(this, popup, getUnlockCost(status), status, 0));
                popup.show();
                break;
            }
            case 14: // BUTTON_PUZZLE_UNLOCK_ALL: the purchase screen, which offers the unlock first
                ((ProxyAdapter) viewHelper.getBuyInterface()).openPuzzlePurchase(status);
                break;
            case 15: { // PAGE_FLIPPED: a pending unlock animation plays once its page is shown
                ProgressPuzzleItemView page = puzzleView.getCurrentlyShownPuzzleView();
                if (page != null && puzzleView.pendingPuzzleIndex == puzzleView.getCurrentlyShownPuzzleIndex()) {
                    puzzleView.startPuzzleFlip(page);
                }
                break;
            }
            case 16: { // PUZZLE_ANIMATION_START: the flipping page's reveal sound plays with it
                ProgressPuzzleItemView page = puzzleView.puzzleViews.get(status);
                if (page != null && page.mediaPlayer != null) {
                    page.mediaPlayer.start();
                }
                break;
            }
            case 17: // PUZZLE_ANIMATION_END: the controls the flip turned off come back
                puzzleView.onActivate();
                break;
            default:
                // The debug unlock-all (nothing fires it, and no file shows its guard) and the
                // candle popup flag, which the table leaves out.
                break;
        }
    }

    /** The tutorial video in the screen's video frame, the controls off until it ends. */
    private static void playTutorial(ProgressPuzzleView puzzleView) {
        puzzleView.onDeactivate();
        puzzleView.tutorialShown = true;
        Context context = puzzleView.getContext();
        puzzleView.videoContainer.setVisibility(View.VISIBLE);
        puzzleView.tutorialOverlay.setVisibility(View.VISIBLE);
        puzzleView.tutorialVideo.setVisibility(View.VISIBLE);
        puzzleView.tutorialVideo.setVideoURI(Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + puzzleView.getVideoTutorialFilename()));
        puzzleView.tutorialVideo.start();
    }

    /**
     * The shown puzzle's picture, copied from the assets to the cache's images (which the share's
     * file provider serves), goes to the image sharing list; a puzzle without a picture offers the
     * connection dialog, as the play button does.
     */
    private void share(ProgressPuzzleView puzzleView, ProgressPuzzleStatus status) {
        if (status.getPathToPuzzlePicture() == null) {
            puzzleView.stateManager.fireAction(ProgressPuzzleAction.SHOW_DIALOG_NO_NET_CONNECTION);
            return;
        }
        Context context = puzzleView.getContext();
        String path = status.getPathToPuzzlePicture();
        File picture = new File(new File(context.getCacheDir(), "images"), new File(path).getName());
        picture.getParentFile().mkdirs();
        try (InputStream input = context.getAssets().open(path); OutputStream output = new FileOutputStream(picture)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        viewHelper.getSharingListViewHelper().setShareContent(Uri.fromFile(picture),
                context.getString(R.string.puzzle_share_subject), context.getString(R.string.puzzle_share_text));
    }

    /** The puzzle's unlock cost, the buy interface's one lookup. */
    public static int getUnlockCost(ProgressPuzzleStatus status) {
        return ProgressPuzzleCallback.unlockCost(status);
    }
}
