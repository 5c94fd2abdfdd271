/*
 * Base layout for popups that can play a sound and start a window animation each time they are
 * shown. Callers configure the sound and animation resource ids, the text, a state machine and a
 * close action through setters. Using -1 as either id disables that effect. show lazily creates
 * the media player and makes the view visible. hide releases the player and removes the view from
 * layout, so show may be called again after hide.
 */
package app.popup2;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import listeners.PuzzleHolder;
import app.statemachine.StateAction;
import app.statemachine.StateMachine;

public abstract class PopupView2 extends RelativeLayout {

    /**
     * Created on the first show that has a sound, reused by later shows, and released and cleared
     * by hide.
     */
    public MediaPlayer mediaPlayer;

    public PopupView2(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public int getAnimateWindowOnShowView() {
        return this.animateWindowId;
    }

    public int getPlaySoundOnShowView() {
        return this.playSoundId;
    }

    public TextView getPopupText() {
        return this.popupText;
    }

    public StateMachine getStateManager() {
        return this.stateManager;
    }

    public StateAction getUiActionClose() {
        return this.uiActionClose;
    }

    public final void hide() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            // A released player cannot be restarted, so it is cleared and the next show creates a
            // fresh one.
            this.mediaPlayer = null;
        }
        setVisibility(GONE);
    }

    public void setAnimateWindowOnShowView(int showView) {
        this.animateWindowId = showView;
    }

    public void setPlaySoundOnShowView(int soundId) {
        this.playSoundId = soundId;
    }

    public void setPopupText(int resId) {
        // popupText is dereferenced without a null check and must already be assigned.
        this.popupText.setText(resId);
    }

    public void setStateManager(StateMachine manager) {
        this.stateManager = manager;
    }

    public void setUiActionClose(StateAction action) {
        this.uiActionClose = action;
    }

    public void setPopupText(String text) {
        this.popupText.setText(text);
    }

    public void setPopupTextColor(int color) {
        // -1 stands for no colour configured, as for the win popup's currency text.
        if (color != -1) {
            this.popupText.setTextColor(color);
        }
    }

    public final void show() {
        if (this.playSoundId != -1) {
            if (this.mediaPlayer == null) {
                // MediaPlayer.create returns null when creation fails, hence the second check
                // before start.
                this.mediaPlayer = MediaPlayer.create(getContext(), this.playSoundId);
            }
            if (this.mediaPlayer != null) {
                this.mediaPlayer.start();
            }
        }
        if (this.animateWindowId != -1) {
            // The animation is reloaded on every show, and its listener is attached before it is
            // set on the view.
            this.animation = AnimationUtils.loadAnimation(getContext(), this.animateWindowId);
            this.animation.setAnimationListener(new PuzzleHolder(this, 2));
            setAnimation(this.animation);
        }
        setVisibility(VISIBLE);
    }

    public Animation animation;
    public TextView popupText;
    public int playSoundId;
    public int animateWindowId;
    public StateMachine stateManager;
    public StateAction uiActionClose;
}
