/*
 * Shows one page of the progress puzzle pager: a puzzle picture with play, unlock and price
 * controls chosen from the page's ProgressPuzzleStatus. refreshView rebuilds the image and buttons
 * from that status and from the user's currency and full-version state. onActivate and
 * onDeactivate switch input on and off as a group, and onEvent toggles the play button.
 * puzzleStatus must be set before refreshView, which reads it on every path.
 */
package com.ixtenix.talkingfriends.view.puzzle.progress.view;

import app.puzzle.ui.PuzzleMainState;

import billing.BillingManager;

import activation.ActivationListener;

import app.event.EventListener;

import android.content.Context;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.http.ProxyAdapter;

import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleCallback;
import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus;
import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus.UnlockStatus;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import java.io.IOException;
import java.io.InputStream;


import app.statemachine.StateMachine;

public class ProgressPuzzleItemView extends RelativeLayout implements ActivationListener, EventListener {

    public TextView unlockButton;
    public MediaPlayer mediaPlayer;
    public StateMachine stateListener;
    public ProgressPuzzleStatus puzzleStatus;
    public TextView playButton;
    public TextView title;
    public TextView unlockAllButton;
    public TextView puzzleDebugStatus;
    public ProgressPuzzlePieceView puzzleImage;
    public ImageView puzzleImageAnimationBackground;
    public ProgressPuzzleCallback progressHelper;
    public TextView priceText;
    public View priceContainer;

    public ProgressPuzzleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        puzzleImageAnimationBackground = (ImageView) findViewById(R.id.background_animation_image);
        puzzleImage = (ProgressPuzzlePieceView) findViewById(R.id.puzzle_image);
        title = (TextView) findViewById(R.id.puzzle_image_title);
        puzzleDebugStatus = (TextView) findViewById(R.id.puzzle_status_debug);
        playButton = (TextView) findViewById(R.id.button_play);
        unlockButton = (TextView) findViewById(R.id.button_unlock);
        unlockAllButton = (TextView) findViewById(R.id.button_unlock_all);
        priceContainer = findViewById(R.id.puzzle_item_cost_info_stub);
        priceText = (TextView) findViewById(R.id.puzzle_item_price_text);
        // The layout editor has no status, so a placeholder picture is shown and the
        // status-dependent controls are hidden.
        if (isInEditMode()) {
            puzzleImage.setImageResource(R.drawable.puzzle_picture_temp);
            playButton.setVisibility(INVISIBLE);
            unlockButton.setVisibility(GONE);
            priceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes onDeactivate for every control and the image.
     */
    @Override
    public final void onActivate() {
        playButton.setEnabled(true);
        unlockButton.setEnabled(true);
        unlockAllButton.setEnabled(true);
        puzzleImage.setEnabled(true);
    }

    /**
     * The image comes first: a locked puzzle shows composed pieces, and a puzzle with a picture
     * path decodes it from assets and then frames or composes it. Any other puzzle composes from
     * the picture puzzleImage already holds. All buttons are then reset to hidden, and only those
     * that fit the status are shown.
     */
    public final void refreshView() {
        if (puzzleStatus.getUnlockStatus() == UnlockStatus.LOCKED) {
            puzzleImage.updateImage();
        } else if (puzzleStatus.getPathToPuzzlePicture() != null) {
            InputStream inputStream = null;
            String pathToImage = puzzleStatus.getPathToPuzzlePicture();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int currentDpi = displayMetrics.densityDpi;

            Options options = new Options();
            // Assets count as extra-high density (320 dpi) and are scaled to the screen, e.g. a
            // 600 px wide asset decodes at 900 px on a 480 dpi device; RGB_565 drops alpha and
            // uses two bytes per pixel.
            options.inDensity = DisplayMetrics.DENSITY_XHIGH;
            options.inTargetDensity = currentDpi;
            options.inScaled = true;
            options.inInputShareable = true;
            options.inPurgeable = true;
            options.inPreferredConfig = Config.RGB_565;
            options.inDither = true;

            try {
                inputStream = getContext().getAssets().open(pathToImage);
                puzzleImage.setPuzzlePicture(BitmapFactory.decodeStream(inputStream, null, options));
            } catch (IOException e) {
                e.getMessage();
                e.printStackTrace();
                // A missing or unreadable asset is rethrown unchecked, so refreshView stops before
                // any button is touched; the finally block still closes the stream.
                throw new RuntimeException(e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // UNLOCKED shows the whole picture in the rounded frame and STARTED composes only the
            // active pieces; other statuses keep the new picture without redrawing.
            switch (puzzleStatus.getUnlockStatus()) {
                case UNLOCKED:
                    puzzleImage.applyRoundedFrame();
                    break;
                case STARTED:
                    puzzleImage.updateImage();
                    break;
                default:
                    break;
            }
        } else {
            puzzleImage.updateImage();
        }

        // Every control starts hidden; playButton uses INVISIBLE so it keeps its space, the others
        // GONE.
        playButton.setVisibility(INVISIBLE);
        unlockButton.setVisibility(GONE);
        priceContainer.setVisibility(GONE);
        switch (puzzleStatus.getUnlockStatus()) {
            case STARTED:
            case LOCKED:
                // STARTED and LOCKED share this path. In the full version, or when the balance
                // covers PuzzleMainState.getUnlockCost, control falls through to the unlock
                // button; e.g. cost 30 with balance 20 takes the break below, so no unlock button
                // is shown.
                if (!TalkingGingerApplication.activity.isFullVersion(false)) {
                    int currentUserCurrencyAmount = TalkingGingerApplication.activity.getCurrentUserCurrencyAmount();
                    if (currentUserCurrencyAmount < PuzzleMainState.getUnlockCost(puzzleStatus)) {
                        // Not enough currency: offer the purchase price instead of the unlock button
                        Main main = (Main) ((ProxyAdapter) progressHelper).delegate;
                        // The price row also needs billing to be available; without it this page
                        // offers neither price nor unlock button.
                        if (BillingManager.isAvailable() && (main.formattedPrice == null || !main.formattedPrice.equals(""))) {
                            priceContainer.setVisibility(VISIBLE);
                            // Newlines in the price text already set become spaces.
                            priceText.setText(priceText.getText().toString().replace("\n", " "));
                        }
                        break;
                    }
                }
                unlockButton.setVisibility(VISIBLE);
                break;
            case UNLOCKED:
                playButton.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDeactivate() {
        playButton.setEnabled(false);
        unlockButton.setEnabled(false);
        unlockAllButton.setEnabled(false);
        puzzleImage.setEnabled(false);
    }

    @Override
    public final void onEvent(int eventId, Object data) {
        // -800 shows and -801 hides the play button; any other id throws IllegalArgumentException.
        switch (eventId) {
            case -801:
                playButton.setVisibility(INVISIBLE);
                return;
            case -800:
                playButton.setVisibility(VISIBLE);
                return;
            default:
                throw new IllegalArgumentException("Unknown eventId=" + eventId);
        }
    }

    public TextView getPuzzleDebugStatus() {
        return puzzleDebugStatus;
    }

    public ProgressPuzzlePieceView getPuzzleImage() {
        return puzzleImage;
    }

    public ImageView getPuzzleImageAnimationBackground() {
        return puzzleImageAnimationBackground;
    }

    public ProgressPuzzleStatus getPuzzleStatus() {
        return puzzleStatus;
    }
}
