/*
 * Hosts the wheel surface and its decorative images, and serves as both the spin-start and
 * spin-stop listener of that surface. O7RouletteView.startSpin writes this view's spinInProgress,
 * spinLocked and o7Roulette state directly when a spin begins. When a result arrives,
 * onItemSelected passes it to the state machine as ROULETTE_STOPPED and then either plays a shine
 * animation or finishes at once for an empty slice. onFinishInflate looks up the child views and
 * must run before the getters return non-null values.
 */
package com.ixtenix.talkingfriends.view.roulette.view;

import app.roulette.RouletteSliceView;
import app.roulette.ui.AnimationEndListener;
import app.roulette.ui.RouletteSurfaceCallback;
import app.roulette.ui.RouletteSpinListener;
import app.roulette.ui.SpinStartedListener;
import app.statemachine.StateMachine;
import app.task.TaskRunnable;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtenix.talkingfriends.view.roulette.RouletteAction;
import com.ixtenix.talkingfriends.view.roulette.RouletteConfig;
import com.ixtenix.talkingfriends.view.roulette.popup.PopupLoseView;
import com.ixtenix.talkingfriends.view.roulette.popup.PopupWinView;
import com.ixtenix.talkingfriends.view.roulette.slice.RouletteSliceEmpty;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TalkingGingerApplication;

public class RouletteView extends RelativeLayout implements SpinStartedListener, RouletteSpinListener {

    /**
     * O7RouletteView.startSpin sets this to true when a spin begins.
     */
    public boolean spinLocked = false;
    public RouletteConfig config;
    public ViewGroup slicesContainer;
    public ImageView shadowImage;
    public ImageView middleShineImage;
    public ImageView layerTopImage;
    public StateMachine stateManager;
    public O7RouletteView o7Roulette;
    public ImageView backgroundImage;
    /**
     * startSpin reads it to skip locking the wheel, and onItemSelected reads it to ignore results.
     */
    public boolean spinInProgress;
    public PopupWinView popupWin;
    public PopupLoseView popupLose;
    public MediaPlayer mediaPlayer;

    public RouletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores results while spinInProgress is true; otherwise it reports the slice to the state
     * machine before any animation runs.
     */
    @Override
    public final void onItemSelected(RouletteSliceView selected) {

        if (spinInProgress) {
            return;
        }

        stateManager.fireActionWithData(RouletteAction.ROULETTE_STOPPED, selected);

        Animation middleBlingAnim =  AnimationUtils.loadAnimation(getContext(), R.anim.shine_anim_middle_bling);
        AnimationEndListener endAnimListener = new AnimationEndListener(this, selected, 0);

        middleBlingAnim.setAnimationListener(endAnimListener);

        // An empty slice skips the shine, and the end listener runs at once so that the flow still
        // moves on.
        if (selected instanceof RouletteSliceEmpty) {
            endAnimListener.onAnimationEnd(middleBlingAnim);
        } else {
            middleShineImage.setAnimation(middleBlingAnim);
            middleShineImage.setVisibility(View.VISIBLE);
            // Posts a task halfway through the shine; for example, a duration of 1000 ms posts it
            // after 500 ms.
            TalkingGingerApplication.instance.getUiHandler().postDelayed(new TaskRunnable(this, 6),
                    getResources().getInteger(R.integer.roulette_bling_anim_duration)/2);
        }
    }

    public O7RouletteView getO7Roulette() {
        return o7Roulette;
    }


    public ViewGroup getRouletteViewSlicesContainer() {
        return slicesContainer;
    }

    public ImageView getRouletteMiddleShineImage() {
        return middleShineImage;
    }

    public void setRouletteMiddleShineImage(ImageView middleShineImage) {
        this.middleShineImage = middleShineImage;
    }

    public StateMachine getStateManager() {
        return stateManager;
    }

    /**
     * Binds the child views from the layout; o7Roulette stays null until this runs.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        slicesContainer = findViewById(R.id.rouletteSlicesContainer);
        shadowImage = findViewById(R.id.rouletteLayerShadowImage);
        middleShineImage = findViewById(R.id.rouletteMiddleShineImage);
        layerTopImage = findViewById(R.id.rouletteLayerTopImage);

        o7Roulette = findViewById(R.id.rouletteO7Roulette);
        // Adds a second callback on the same holder, beside the one the wheel view registered for
        // itself.
        o7Roulette.getHolder().addCallback(new RouletteSurfaceCallback(this, 0));

        // In the layout editor's preview, the shadow and top layer stay visible; at run time both
        // start hidden.
        if (!isInEditMode()) {
            shadowImage.setVisibility(View.GONE);
            layerTopImage.setVisibility(View.GONE);
        }

    }

    public ImageView getRouletteLayerTopImage() {
        return layerTopImage;
    }
}
